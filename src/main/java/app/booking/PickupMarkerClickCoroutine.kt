/*
 * Records the SetPickupSelectedBooking event through the view model's pickup flow tracker.
 */
package app.booking

import app.analytics.events2.SetPickupSelectedBooking

class PickupMarkerClickCoroutine(private val viewModel: BookingViewModel) {
    suspend operator fun invoke() {
        viewModel.pickupFlow.track(SetPickupSelectedBooking)
    }
}
