/*
 * Maps every input to null; ItemScreens uses it as the content-type mapper.
 */
package app.ride.ui

object NullKeyProvider : (Any?) -> Any? {
  override fun invoke(value: Any?
  ): Any? {
    return null
  }
}
