/*
 * Retrofit endpoints for booking history: a paged list and one booking's details, both suspending
 * and returning the raw Response.
 */
package app.history

import app.history.HistoryDetailsResponse
import app.history.HistoryResponseItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface HistoryApi {
    @GET("v3/history/details/{bookingId}")
    suspend fun getHistoryDetails(
        @Path("bookingId") bookingId: String,
        @Query("lang") lang: String
    ): Response<HistoryDetailsResponse>

    /**
     * Each filter item becomes its own filter[] param, so [a, b] gives filter[]=a&filter[]=b. A
     * null sort or completedAtStart is left out, and the body list and its items may be null.
     */
    @GET("v2/history/me")
    suspend fun getHistory(
        @Query("page") page: Int,
        @Query("filter[]") filter: List<String>,
        @Query("maxPerPage") maxPerPage: Int,
        @Query("sort") sort: String?,
        @Query("completedAtStart") completedAtStart: String?,
        @Query("lang") lang: String
    ): Response<List<HistoryResponseItem?>?>
}
