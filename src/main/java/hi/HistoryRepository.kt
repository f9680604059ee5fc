package hi

import app.fetch.FetchResult

/**
 * One list of the booking history (past, upcoming or active bookings), fetched a page at a time.
 */
interface HistoryRepository {

    /**
     * The bookings of page [page], counted from 0, and whether more pages follow; a failure when
     * the page cannot be fetched.
     */
    suspend fun fetch(page: Int): FetchResult
}
