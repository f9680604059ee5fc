/*
 * Forwards each invocation to onEditCardDismissed on the BookingFlowController.
 */
package app.booking.bindings

class EditCardDismissRef(
    private val receiver: coordinator.BookingFlowController,
) : Function0<Unit> {

    override operator fun invoke() = receiver.onEditCardDismissed()
}
