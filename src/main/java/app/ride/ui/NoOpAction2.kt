/*
 * Shared zero-argument callback that does nothing, used where a click handler is required.
 */
package app.ride.ui

object NoOpAction2 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
