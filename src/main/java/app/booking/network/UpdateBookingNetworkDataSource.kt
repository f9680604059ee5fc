/*
 * Runs each update call through ApiCaller.safeExecute and turns its outcome into a Result. A body
 * that came back becomes Success, an API failure becomes the AppError that ErrorMapper gives, and
 * a null body or any other outcome becomes a failure with a fixed message. Only the confirm step
 * also copies the response's etag onto the returned booking.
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

/**
 * Sends changes to an existing booking through the update endpoints (PUT request, PUT confirm);
 * result handling mirrors the standard create-booking data source.
 */
internal class UpdateBookingNetworkDataSource(
    private val api: ApiCaller<BookingApi>,
) : CreateBookingDataSource {

    override suspend fun requestBooking(
        bookingId: String,
        body: CreateUpdateBookingRequestBody
    ): Result<RequestBookingResponse> {
        // Outcomes that are neither Success nor Failure fall to the final else branch and become a
        // generic failure.
        return when (val apiResult = api.safeExecute { api.service.updateBookingRequest(bookingId, body) }) {
            is ApiResult.Success -> {
                when (val data = apiResult.data) {
                    // A successful call without a body still fails, so a Success never carries
                    // null data.
                    null -> Result.Failure(AppError("network response error - invalid null response body"))
                    else -> Result.Success(data)
                }
            }
            is ApiResult.Failure -> Result.Failure(ErrorMapper.toAppError(apiResult.error))
            else -> Result.Failure(AppError("network error - unable to update booking request"))
        }
    }

    /**
     * Unlike requestBooking, the confirm result stamps the etag before it is returned.
     */
    override suspend fun confirmBooking(bookingId: String, code: String): Result<ConfirmBookingResponse> {
        return when (val apiResult = api.safeExecute { api.service.updateBookingConfirm(bookingId, code) }) {
            is ApiResult.Success -> {
                when (val data = apiResult.data) {
                    null -> Result.Failure(AppError("network response error - invalid null response body"))
                    else -> {
                        // The etag is kept without its quotes, so the repository can wait for
                        // the cached booking to reach that version.
                        data.etag = apiResult.headers?.get("etag")?.replace("\"", "")
                        // A header of "\"v7\"" is stored as v7; with no headers or no etag header,
                        // etag stays null.
                        Result.Success(data)
                    }
                }
            }
            is ApiResult.Failure -> Result.Failure(ErrorMapper.toAppError(apiResult.error))
            else -> Result.Failure(AppError("network error - unable to confirm booking update"))
        }
    }
}
