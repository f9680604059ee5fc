/*
 * Implements ManageBookingDataSource over BookingApi by running each Retrofit call through
 * ApiCaller.safeExecute and translating the ApiResult into the app's Result or Status. Every
 * method has the same shape: a success becomes data, an ApiResult.Failure is converted with
 * ErrorMapper.toAppError, and any other ApiResult variant becomes an AppError with a fixed
 * message. No state is kept beyond the injected ApiCaller.
 */
package app.booking.network

import com.belronex.core.data.model.Metadata
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingTipPaymentBody
import com.belronex.core.data.model.booking.network.TipCapturedResponse
import com.belronex.core.data.model.booking.network.UpdateBookingTipRequestBody
import app.error.AppError
import app.image.ErrorMapper
import app.util.ApiCaller
import app.util.ApiResult
import state.Result
import state.Status

internal class ManageBookingNetworkDataSource constructor(
@JvmField val api: ApiCaller<BookingApi>
) : ManageBookingDataSource {

    override suspend fun getBookings(limit: Int?): Result<List<Booking>> {
        // The Int limit is turned into a string, or left null so the query parameter is dropped. A
        // success with a null body is reported as a failure rather than as an empty list.
        return when (val response = api.safeExecute { api.service.getActiveBookings(limit?.toString()) }) {
            is ApiResult.Success -> response.body?.let {
                Result.Success(it)
            } ?: Result.Failure(
                AppError(
                    message = "network response error - invalid null response body"
                )
            )

            is ApiResult.Failure -> Result.Failure(ErrorMapper.toAppError(response.error))
            else -> Result.Failure(
                AppError(
                    message = "network error - unable to get bookings"
                )
            )
        }
    }

    override suspend fun updateBookingTip(
        bookingId: String,
        updateBookingTipRequestBody: UpdateBookingTipRequestBody
    ): Result<Metadata> {
        return when (val response = api.safeExecute { api.service.updateBookingTip(bookingId, updateBookingTipRequestBody) }) {
            is ApiResult.Success -> {
                // The tip update returns no body, so only the etag header is kept. Surrounding
                // double quotes are stripped, so "v7" becomes v7, and a missing header yields
                // Metadata with a null etag.
                val headers = response.headers
                val etag = headers?.get("etag")
                    ?.let {
                        it.replace("\"", "")
                    }
                Result.Success(Metadata(etag))
            }

            is ApiResult.Failure -> Result.Failure(ErrorMapper.toAppError(response.error))
            else -> Result.Failure(
                AppError(
                    message = "network error - unable to update booking tip"
                )
            )
        }
    }

    override suspend fun processTipPayment(
        bookingId: String,
        lang: String,
        bookingTipPaymentBody: BookingTipPaymentBody
    ): Result<TipCapturedResponse> {
        return when (val response = api.safeExecute { api.service.processTipPayment(bookingId, lang, bookingTipPaymentBody) }) {
            is ApiResult.Success -> response.body?.let {
                Result.Success(it)
            } ?: Result.Failure(
                AppError(
                    message = "network response error - invalid null response body"
                )
            )

            is ApiResult.Failure -> Result.Failure(ErrorMapper.toAppError(response.error))
            else -> Result.Failure(
                AppError(
                    message = "network error - unable process tips"
                )
            )
        }
    }

    override suspend fun cancelBooking(bookingId: String): Status {
        // Cancellation has no payload, so success maps to Status.Empty and errors map to
        // Status.Error.
        return when (val response = api.safeExecute { api.service.cancelBooking(bookingId) }) {
            is ApiResult.Success -> Status.Empty
            is ApiResult.Failure -> Status.Error(ErrorMapper.toAppError(response.error))
            else -> Status.Error(
                AppError(
                    message = "network error - unable to cancel booking"
                )
            )
        }
    }
}
