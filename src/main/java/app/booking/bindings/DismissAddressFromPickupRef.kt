/*
 * Adapts a PlaceBookingCoordinator into a suspending no-argument function that dismisses the
 * address screen opened from pickup.
 */
package app.booking.bindings

import app.booking.BookingDateTimeController
import app.navigation5.PlaceBookingCoordinator

// PlaceBookingCoordinator.dismissAddressFromPickup()
public class DismissAddressFromPickupRef(
    private val receiver: PlaceBookingCoordinator,
) : suspend () -> Unit {
    /**
     * Suspends until the controller's call finishes, and needs the receiver to be a
     * BookingDateTimeController.
     */
    public override suspend operator fun invoke(): Unit =
            (receiver as BookingDateTimeController).dismissAddressFromPickup()
}
