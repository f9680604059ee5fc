package app.booking2

import booking.model.DomainBookingConfirmRequest
import state.Status

/**
 * Confirms an already placed booking again after it was changed, for example after its payment
 * method was replaced.
 */
interface SetDestinationUseCase {
    suspend fun confirmBooking(request: DomainBookingConfirmRequest): Status
}
