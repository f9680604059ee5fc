package hi

import app.fetch.FetchResult
import app.history.HistoryNetworkDataSource
import java.util.Locale

/**
 * Fetches one page of the passenger's history restricted to [statuses] (the backend's booking
 * status names), in the device language, [PAGE_SIZE] bookings a page. [page] counts from 0 as the
 * history lists count it; the history API counts its pages from 1.
 */
internal suspend fun HistoryNetworkDataSource.fetchStatusPage(page: Int, statuses: List<String>): FetchResult =
    // Positional, as the data source's parameters map onto the history query: page, status filter,
    // page size, sort, completed-at start (none) and language.
    fetchPage(page + 1, statuses, PAGE_SIZE, null, null, Locale.getDefault().language)

internal const val PAGE_SIZE = 20
