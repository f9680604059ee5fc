/*
 * Consumes a pickup-updated event. When the event allows drivers around me and the current booking
 * pickup has coordinates, it restarts drivers-around-me polling at those coordinates.
 */
package app.booking

import app.util.Event
import com.belronex.passengerapp.presentation.booking.BookingActivity

class PickupCoordinatesAction(private val activity: BookingActivity) : (Event<PickupUpdatedEvent>) -> Unit {
    override fun invoke(event: Event<PickupUpdatedEvent>) {
        event.take()?.let {
            if (it.canShowDriversAroundMe) {
                val vm = activity.viewModel
                // The coordinates come from the view model's booking state, not from the event,
                // which carries only the flag.
                val pickup = vm.bookingState.pickup
                val coords = pickup?.coordinates
                if (coords != null) {
                    vm.driversAroundMeViewModel.apply {
                        stop()
                        startPolling(coords)
                    }
                }
            }
        }
    }
}
