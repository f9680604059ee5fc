/*
 * Shared function object whose invocation does nothing, usable as a placeholder action.
 */
package app.ride.ui

object NoOpAction3 : () -> Unit {
    override fun invoke() {
    }
}
