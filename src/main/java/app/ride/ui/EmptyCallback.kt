/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.ride.ui

object EmptyCallback: () -> Unit {

    override fun invoke() {
        // do nothing
    }
}
