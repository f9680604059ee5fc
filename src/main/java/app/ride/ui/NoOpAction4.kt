/*
 * Singleton callback whose invoke does nothing when called.
 */
package app.ride.ui

object NoOpAction4 : () -> Unit {
    override fun invoke() {
    }
}
