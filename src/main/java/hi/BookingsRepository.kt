package hi

import app.fetch.FetchResult
import app.history.HistoryNetworkDataSource

/**
 * The bookings of the history's past tab: completed, cancelled and no-show rides, archived ones
 * included.
 */
class BookingsRepository(private val dataSource: HistoryNetworkDataSource) : HistoryRepository {

    override suspend fun fetch(page: Int): FetchResult = dataSource.fetchStatusPage(page, PAST_STATUSES)

    private companion object {
        val PAST_STATUSES = listOf(
            "COMPLETE", "COMPLETED", "CUSTOMER_CANCELLED", "DRIVER_CANCELLED", "DISPATCH_CANCELLED", "NOSHOW",
            "ARCHIVE_COMPLETE", "ARCHIVE_CUSTOMER_CANCELLED",
        )
    }
}
