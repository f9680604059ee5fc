package app.booking2

import booking.model.DomainBooking
import state.Result

/**
 * Confirms the booking being placed once the backend has accepted its request.
 */
interface BookingConfirmer {
    /**
     * The confirmed booking, or a Failure when it could not be confirmed.
     */
    suspend fun confirm(): Result<DomainBooking>
}
