/*
 * User settings holding an optional tip that defaults to null.
 */
package app.tip2

data class UserSettings2(
  val tip: Tip? = null,
) {
  override fun toString(): String = "DomainUserSettings(tip=$tip)"
}
