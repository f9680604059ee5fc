/*
 * Contract for fetching in-progress bookings, taking an optional millisecond value.
 */
package peldetro

import booking.model.DomainBooking
import state.Result

interface BookingsInProgressUseCase {

    suspend fun fetchBookingsInProgress(withinMs: Long?): Result<List<DomainBooking>>
}
