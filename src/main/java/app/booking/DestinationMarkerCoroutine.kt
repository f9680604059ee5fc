/*
 * Suspending step that records the destination-selected analytics event through the view model's
 * pickup flow.
 */
package app.booking

import app.analytics.events2.SetDestinationSelectedBooking

internal class DestinationMarkerCoroutine(private val viewModel: BookingViewModel) {
    suspend fun run() {
        viewModel.pickupFlow.track(SetDestinationSelectedBooking)
    }
}
