/*
 * Finds the first in-progress booking in a list that may be null. For that booking it runs the
 * view model's booking action use case and opens the matching analytics flow. A null list or a
 * list with no in-progress booking does nothing.
 */
package app.booking

import app.domain.Effect
import app.formatting.UiUtils
import booking.model.DomainBooking

internal class LastActiveBookingCoroutine(
    private val viewModel: BookingViewModel,
    private val bookings: List<DomainBooking>?
) {
    suspend fun run() {
        bookings?.filter {
            UiUtils.isInProgress(
                it
            )
        }?.firstOrNull()?.let { booking ->
            viewModel.bookingActionUseCase.execute(booking)
            viewModel.analytics.openFlow(Effect.ElnoVia(booking.bookingId))
        }
    }
}
