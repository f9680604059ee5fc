package app.prebooking

import app.error.AppError
import app.fetch.FetchResult
import booking.model.BookingStatus2
import booking.model.DomainBooking
import booking2.BookingRepositoryImpl
import state.Result

/**
 * The passenger's prebookings (bookings in [BookingStatus2.UPCOMING_BOOKING]), read from the
 * booking repository a page at a time.
 */
class PrebookingRepository(private val bookingRepository: BookingRepositoryImpl) {

    /**
     * The prebookings of page [page], counted from 0, and whether more pages follow; a failure
     * when the bookings cannot be fetched.
     */
    suspend fun getPrebookings(page: Int): FetchResult =
        when (val result = bookingRepository.getBookings(null)) {
            is Result.Success -> {
                val prebookings: List<DomainBooking> =
                    result.data.filter { it.status == BookingStatus2.UPCOMING_BOOKING }
                val from = (page * PAGE_SIZE).coerceAtMost(prebookings.size)
                val to = (from + PAGE_SIZE).coerceAtMost(prebookings.size)
                FetchResult.FetchSuccess(prebookings.subList(from, to), hasMore = to < prebookings.size)
            }
            is Result.Failure -> FetchResult.FetchFailure(
                result.error ?: AppError(message = "Failed to get prebookings")
            )
        }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
