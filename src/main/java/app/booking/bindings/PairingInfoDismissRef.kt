/*
 * A suspending callable that runs onZalveRaDismissed on the booking flow controller, without
 * implementing any function type.
 */
package app.booking.bindings

class PairingInfoDismissRef(
    private val receiver: coordinator.BookingFlowController,
) {

    suspend operator fun invoke() = receiver.onZalveRaDismissed()
}
