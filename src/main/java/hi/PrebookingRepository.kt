package hi

import app.fetch.FetchResult
import app.history.HistoryNetworkDataSource
import booking.model.BookingStatus2

/**
 * The bookings of the history's upcoming tab: rides booked for a later time. A booked ride with a
 * pickup time is an upcoming booking, as a confirmed booking with one is, so it opens as a
 * prebooking rather than as a ride being tracked.
 */
class PrebookingRepository(private val dataSource: HistoryNetworkDataSource) : HistoryRepository {

    override suspend fun fetch(page: Int): FetchResult =
        when (val result = dataSource.fetchStatusPage(page, UPCOMING_STATUSES)) {
            is FetchResult.FetchSuccess -> result.copy(bookings = result.bookings.onEach { booking ->
                if (booking.pickupDate != null) booking.status = BookingStatus2.UPCOMING_BOOKING
            })
            else -> result
        }

    private companion object {
        val UPCOMING_STATUSES = listOf("BOOKED")
    }
}
