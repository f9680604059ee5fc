/*
 * Separate zero-argument object with an empty body, distinct from NoOpAction.
 */
package velrivio

object NoOpCallbackAction : () -> Unit {
    override fun invoke() {}
}
