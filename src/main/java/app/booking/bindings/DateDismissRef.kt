/*
 * Invoking this callback calls onDateDismissed on the held BookingDateTimeController.
 */
package app.booking.bindings

class DateDismissRef(
    private val receiver: app.booking.BookingDateTimeController,
) : Function0<Unit> {

    override operator fun invoke() = receiver.onDateDismissed()
}
