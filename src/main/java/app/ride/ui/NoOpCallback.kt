/*
 * Singleton callback with an empty body; invoking it has no effect.
 */
package app.ride.ui

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
