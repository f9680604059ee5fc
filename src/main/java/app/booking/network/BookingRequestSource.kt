/*
 * Declares requesting a booking from a create payload and confirming a booking by id and language,
 * with each outcome wrapped in a Result.
 */
package app.booking.network

import app.booking.mapping.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse
import state.Result

internal interface BookingRequestSource {

    suspend fun requestBooking(requestBookingPayload: CreateUpdateBookingRequestBody): Result<RequestBookingResponse>

    suspend fun confirmBooking(bookingId: String, lang: String): Result<ConfirmBookingResponse>
}
