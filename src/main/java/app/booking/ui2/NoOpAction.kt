/*
 * A do-nothing action, used as the click handler of BookingScreen's initial title button.
 */
package app.booking.ui2

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
