package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator

/**
 * Adapter class for invoking a function reference.
 */
internal class GoToOfferScreenFromPickupRef(
    private val receiver: PlaceBookingCoordinator
) : suspend () -> Unit {
    /**
     * Suspends until the booking coordinator has moved from pickup to the offer screen.
     */
    override suspend fun invoke() {
        receiver.goToOfferScreenFromPickup()
    }
}
