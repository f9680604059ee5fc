/*
 * Forwards each invocation to onEditCardDismissed on the BookingDateTimeController.
 */
package app.booking.bindings

class EditCardDismissAltRef(
    private val receiver: app.booking.BookingDateTimeController,
) : Function0<Unit> {

    override operator fun invoke() = receiver.onEditCardDismissed()
}
