/*
 * Shared no-argument callback that does nothing, usable wherever a handler is required.
 */
package app.ride.ui

object NoOpAction5 : () -> Unit {

    override fun invoke() {
        // nothing
    }
}
