/*
 * A do-nothing callback, used as the click handler of BookingScreen's initial save button.
 */
package app.booking.ui2

internal object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
