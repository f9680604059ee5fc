package hi

import app.fetch.FetchResult
import app.history.HistoryNetworkDataSource

/**
 * The bookings of the history's upcoming tab: rides booked for a later time.
 */
class PrebookingRepository(private val dataSource: HistoryNetworkDataSource) : HistoryRepository {

    override suspend fun fetch(page: Int): FetchResult = dataSource.fetchStatusPage(page, UPCOMING_STATUSES)

    private companion object {
        val UPCOMING_STATUSES = listOf("BOOKED")
    }
}
