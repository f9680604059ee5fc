package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator

/**
 * Adapter class for invoking a function reference.
 */
class OfferListDismissedRef(
    private val receiver: PlaceBookingCoordinator
) : () -> Unit {
    /**
     * Synchronous call; the booking coordinator decides what happens after the offer list closes.
     */
    override fun invoke() {
        receiver.onOfferListDismissed()
    }
}
