package usecase

import booking.model.DomainBooking
import state.Result

/**
 * Decides whether to ask the passenger to rate their latest booking, and remembers the booking
 * once the prompt has been shown.
 */
interface RequestUnratedBookingUseCase {
    suspend fun markShown(booking: DomainBooking)

    /**
     * The booking to ask about, or a failure when there is none to ask about.
     */
    suspend fun shouldShow(): Result<DomainBooking>
}
