package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator

/**
 * Adapter class for invoking a function reference.
 */
class DismissAddressAndOfferRef(
    private val receiver: PlaceBookingCoordinator
) : suspend () -> Unit {
    /**
     * Suspends until the coordinator's dismissal finishes, so callers resume only after both
     * screens are handled.
     */
    override suspend fun invoke() {
        receiver.dismissAddressAndOffer()
    }
}
