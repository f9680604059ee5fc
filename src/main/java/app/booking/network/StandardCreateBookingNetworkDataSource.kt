/*
 * Calls the unpaired booking endpoints through the wrapped ApiCaller and turns each ApiResult into
 * a Result, in the same shape as the paired data source. A Success needs a non-null body, an
 * ApiResult.Failure is mapped by ErrorMapper, and any other case becomes a fixed message. Only
 * confirmation reads response headers.
 */
package app.booking.network

import app.error.AppError
import app.util.ApiCaller
import app.util.ApiResult
import app.booking.mapping.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse
import app.image.ErrorMapper
import state.Result

internal class StandardCreateBookingNetworkDataSource(
    private val api: ApiCaller<BookingApi>,
) : BookingRequestSource {

    override suspend fun requestBooking(body: CreateUpdateBookingRequestBody): Result<RequestBookingResponse> {
        return when (val apiResult = api.safeExecute { api.service.requestBooking(body) }) {
            is ApiResult.Success -> {
                when (val data = apiResult.data) {
                    // A successful call with no body is still reported as a Failure, so callers
                    // never receive a null RequestBookingResponse.
                    null -> Result.Failure(AppError("network response error - invalid null response body"))
                    else -> Result.Success(data)
                }
            }
            is ApiResult.Failure -> {
                Result.Failure(ErrorMapper.toAppError(apiResult.error))
            }
            else -> {
                Result.Failure(AppError("network error - unable to create booking request"))
            }
        }
    }

    override suspend fun confirmBooking(bookingId: String, code: String): Result<ConfirmBookingResponse> {
        return when (val apiResult = api.safeExecute { api.service.confirmBooking(bookingId, code) }) {
            is ApiResult.Success -> {
                when (val data = apiResult.data) {
                    null -> Result.Failure(AppError("network response error - invalid null response body"))
                    else -> {
                        // The etag header is stored unquoted, for example "v7" with quotes becomes
                        // v7; a missing header leaves etag null.
                        data.etag = apiResult.headers?.get("etag")?.replace("\"", "")
                        Result.Success(data)
                    }
                }
            }
            is ApiResult.Failure -> {
                Result.Failure(ErrorMapper.toAppError(apiResult.error))
            }
            else -> {
                // Covers ApiResult cases that are neither Success nor Failure.
                Result.Failure(AppError("network error - unable to confirm booking"))
            }
        }
    }
}
