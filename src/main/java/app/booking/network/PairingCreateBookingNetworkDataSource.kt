/*
 * Sends paired booking requests and confirmations through the wrapped ApiCaller and converts each
 * ApiResult into a Result. Both calls turn a success with a null body into a Failure, map an
 * ApiResult.Failure through ErrorMapper, and treat any other ApiResult case as a generic failure.
 * Confirmation also copies the response etag header, with double quotes removed, onto the returned
 * object.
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

internal class PairingCreateBookingNetworkDataSource(
    private val api: ApiCaller<BookingApi>,
) : BookingRequestSource {

    override suspend fun requestBooking(body: CreateUpdateBookingRequestBody): Result<RequestBookingResponse> {
        return when (val apiResult = api.safeExecute { api.service.requestPairedBooking(body) }) {
            is ApiResult.Success -> {
                when (val data = apiResult.data) {
                    null -> Result.Failure(AppError("network response error - invalid null response body"))
                    else -> Result.Success(data)
                }
            }
            is ApiResult.Failure -> {
                Result.Failure(ErrorMapper.toAppError(apiResult.error))
            }
            else -> {
                // Reached for any ApiResult subtype other than Success and Failure; no error
                // detail is carried over into the AppError.
                Result.Failure(AppError("network error - unable to create booking pairing request"))
            }
        }
    }

    override suspend fun confirmBooking(
        bookingId: String,
        code: String,
    ): Result<ConfirmBookingResponse> {
        return when (val apiResult = api.safeExecute { api.service.confirmPairedBooking(bookingId, code) }) {
            is ApiResult.Success -> {
                when (val data = apiResult.data) {
                    null -> Result.Failure(AppError("network response error - invalid null response body"))
                    else -> {
                        // Quotes are stripped, so a header value "abc" with quotes becomes abc; if
                        // headers or the etag entry are absent, etag is set to null.
                        data.etag = apiResult.headers?.get("etag")?.replace("\"", "")
                        Result.Success(data)
                    }
                }
            }
            is ApiResult.Failure -> {
                Result.Failure(ErrorMapper.toAppError(apiResult.error))
            }
            else -> {
                Result.Failure(AppError("network error - unable to confirm booking pairing"))
            }
        }
    }
}
