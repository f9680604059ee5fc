package app.booking.bindings

import app.navigation5.PlaceDeliveryCoordinator

/**
 * Adapter class for invoking a function reference.
 */
class PickupAddressDismissedRef2(
    private val receiver: PlaceDeliveryCoordinator
) : () -> Unit {
    /**
     * Routes to the delivery coordinator, not the booking one, despite sharing this package.
     */
    override fun invoke() {
        receiver.onPickupAddressDismissed()
    }
}
