/*
 * Startup sequence for the booking screen. It fetches bookings, then on the main thread either
 * resumes the first in-progress booking or runs the delayed post-trip tip step. After that it
 * reports the vehicle count.
 */
package app.booking

import app.formatting.UiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StartScreenCoroutine(private val viewModel: BookingViewModel) {
    suspend fun run() {
        val bookings = BookingViewModel.fetchNearbyVehicles(viewModel)
        // A null list fails this check, so a failed fetch also leads to the tip step.
        if (bookings?.filter {
                UiUtils.isInProgress(
                    it
                )
            }?.isNotEmpty() == true) {
            withContext(Dispatchers.Main) {
                LastActiveBookingCoroutine(viewModel, bookings)
                    .run()
            }
        } else {
            withContext(Dispatchers.Main) {
                TipPostTripCoroutine(viewModel).run()
            }
        }
        // A null list skips the count, but an empty list still reports it.
        if (bookings != null) {
            BookingViewModel.showVehicleCount(viewModel, bookings)
        }
    }
}
