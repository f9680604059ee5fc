/*
 * Fetches a booking through ApiCaller and maps the call outcome to a Result. On success with a
 * non-null body, the response ETag is attached to the booking before it is returned. A null body,
 * a mapped ApiResult.Failure, and any other outcome each become Result.Failure.
 */
package app.elnovia

import com.belronex.core.data.model.booking.network.Booking
import app.error.AppError
import app.image.ErrorMapper
import state.Result
import app.util.ApiCaller
import app.util.ApiResult

internal class ElnoViaNetworkDataSource(
    private val apiService: ApiCaller<BookingApi>
) : ElnoViaDataSource {

    override suspend fun fetchRideDetails(bookingId: String, lang: String): Result<Booking> {
        // safeExecute receives the Retrofit call as a lambda, and its ApiResult picks the branch
        // below.
        return when (val responseWrapper = apiService.safeExecute { apiService.service.fetchRideDetails(bookingId, lang) }) {
            is ApiResult.Success -> {
                val booking = responseWrapper.data

                if (booking == null) {
                    Result.Failure(AppError("network error - unexpected null response body"))
                } else {
                    // The ETag header value is stored without its surrounding quotes
                    val eTag = responseWrapper.headers?.get("etag")?.replace("\"", "")
                    // This mutates the returned booking in place, and a missing header sets etag
                    // to null.
                    booking.etag = eTag

                    Result.Success(booking)
                }
            }

            is ApiResult.Failure -> {
                Result.Failure(ErrorMapper.toAppError(responseWrapper.error))
            }

            else -> Result.Failure(AppError("network error"))
        }
    }
}
