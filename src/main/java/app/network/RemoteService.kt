/*
 * Contract for fetching bookings from a remote source, either a single booking by its IDs or a
 * paged list filtered by statuses.
 */
package app.network

import app.fetch.FetchResult
import booking.model.DomainBooking
import state.Result

interface RemoteService {
    suspend fun fetchDetails(bookingId: String, dispatchId: String): Result<DomainBooking>
    /**
     * cursor has no default and comes after defaulted parameters, so a call that skips those
     * defaults must pass cursor by name.
     */
    suspend fun fetchPage(
        page: Int,
        statuses: List<String>,
        pageSize: Int = 50,
        sortBy: String? = null,
        order: String? = null,
        cursor: String
    ): FetchResult
}
