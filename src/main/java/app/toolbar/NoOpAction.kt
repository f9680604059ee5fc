/*
 * Supplies one shared, stateless no-argument callback whose invocation does nothing.
 */
package app.toolbar

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
