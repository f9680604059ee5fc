/*
 * Shared singleton no-argument dismiss callback whose invoke has an empty body, so calling it has
 * no effect.
 */
package app.ride.ui

internal object NoOpDismissAction : () -> Unit {
    override fun invoke() {
    }
}
