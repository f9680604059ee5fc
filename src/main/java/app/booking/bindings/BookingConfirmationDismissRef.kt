/*
 * A suspending callback that forwards to the controller's onBookingConfirmationDismissed, so it
 * can only be invoked from a coroutine.
 */
package app.booking.bindings

class BookingConfirmationDismissRef(
    private val receiver: app.booking.BookingDateTimeController,
) : suspend () -> Unit {

    override suspend operator fun invoke() = receiver.onBookingConfirmationDismissed()
}
