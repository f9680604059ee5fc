/*
 * Singleton no-op callback for places that need a () -> Unit but should do nothing.
 */
package app.booking

internal object EmptyLambda : () -> kotlin.Unit {
  override fun invoke() {
  }
}
