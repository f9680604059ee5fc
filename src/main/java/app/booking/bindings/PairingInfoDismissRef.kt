package app.booking.bindings

/**
 * Suspending callback for a dismissed pairing-info selection.
 */
class PairingInfoDismissRef(
    private val receiver: app.booking.flow.BookingFlowController,
) {

    suspend operator fun invoke() = receiver.onZalveRaDismissed()
}
