/*
 * Invoking this no-argument callback calls end on the booking flow controller.
 */
package app.booking.bindings

class EndBookingRef(
    private val receiver: coordinator.BookingFlowController,
) : Function0<Unit> {

    override operator fun invoke() = receiver.end()
}
