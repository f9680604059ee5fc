package hi

import app.fetch.FetchResult
import app.history.HistoryNetworkDataSource

/**
 * The bookings of the history's active tab: those a driver is being found for, is driving to or
 * is driving, or that are paused.
 */
class ActiveBookingsRepository(private val dataSource: HistoryNetworkDataSource) : HistoryRepository {

    override suspend fun fetch(page: Int): FetchResult = dataSource.fetchStatusPage(page, ACTIVE_STATUSES)

    private companion object {
        val ACTIVE_STATUSES = listOf(
            "NEW", "ASSIGN", "WAIT", "ENROUTE", "ARRIVED", "MADECONTACT", "DROPPINGOFF", "PAUSE", "PAUSED", "PAYMENT",
        )
    }
}
