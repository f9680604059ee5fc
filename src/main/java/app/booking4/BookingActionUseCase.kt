/*
 * Declares a suspending action that takes a booking and reports back a Status.
 */
package app.booking4

import booking.model.DomainBooking
import state.Status

interface BookingActionUseCase {
    suspend fun execute(booking: DomainBooking): Status
}
