/*
 * A shared no-argument handler that does nothing when invoked.
 */
package app.ride.ui

object EmptyHandler: () -> Unit{
    override fun invoke() {
        // do nothing
    }
}
