package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator

/**
 * Adapter class for invoking a function reference.
 */
internal class CustomFieldsDismissedRef(
    private val receiver: PlaceBookingCoordinator
) : () -> Unit {
    /**
     * Plain synchronous callback; any navigation side effects happen inside the booking
     * coordinator.
     */
    override fun invoke() {
        receiver.onCustomFieldsDismissed()
    }
}
