/*
 * Forwards each no-argument invocation to onDestinationDismissed on the booking flow controller.
 */
package app.booking.bindings

class DestinationDismissRef(
    private val receiver: coordinator.BookingFlowController,
) : Function0<Unit> {

    override operator fun invoke() = receiver.onDestinationDismissed()
}
