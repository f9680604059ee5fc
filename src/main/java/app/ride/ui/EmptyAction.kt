/*
 * A shared no-argument action that does nothing when invoked.
 */
package app.ride.ui

object EmptyAction: () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
