/*
 * Declares the contract for loading one booking's history details.
 */
package app.history2

import booking.model.DomainBooking
import state.Result

interface FetchHistoryDetailsUseCase {
    suspend fun fetchBookingHistoryDetails(bookingId: String): Result<DomainBooking>
}
