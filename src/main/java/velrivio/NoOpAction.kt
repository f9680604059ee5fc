/*
 * Zero-argument action with an empty body, for places that require a handler.
 */
package velrivio

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
