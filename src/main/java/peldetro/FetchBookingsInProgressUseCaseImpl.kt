/*
 * Fetches up to ten bookings from the repository and replaces any repository error with a generic
 * AppError. When a millisecond value is given, the fetch goes through executeWithDelay, and a null
 * from that call triggers a second, direct fetch; without it the fetch runs once, directly.
 */
package peldetro

import app.error.AppError
import app.util.executeWithDelay
import booking.model.DomainBooking
import booking2.BookingRepository
import state.Result

class FetchBookingsInProgressUseCaseImpl(
    private val bookingRepository: BookingRepository,
) : BookingsInProgressUseCase {

    override suspend fun fetchBookingsInProgress(withinMs: Long?): Result<List<DomainBooking>> {
        // Declared locally so both branches share one fetch and one error mapping; the
        // repository's own error is discarded.
        suspend fun block(): Result<List<DomainBooking>> {
            val bookingsInProgress = bookingRepository.getBookings(limit = 10)
            
            return when (bookingsInProgress) {
                is Result.Success -> Result.Success(bookingsInProgress.data)
                is Result.Failure -> Result.Failure(AppError(message = "Failed to fetch booking in progress"))
            }
        }

        // Example: withinMs = 500 passes delay 500 to executeWithDelay, and block may then run
        // twice.
        return if (withinMs != null) {
            // Falls back to a direct call when the delayed call yields no result
            executeWithDelay(delay = withinMs, block = ::block) ?: block()
        } else {
            block()
        }
    }
}
