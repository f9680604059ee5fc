/*
 * A shared default action that does nothing when invoked.
 */
package app.ride.ui

object NoOpDefaultAction: () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
