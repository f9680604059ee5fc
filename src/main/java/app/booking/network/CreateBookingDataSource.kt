/*
 * Declares suspending calls that send a booking request and confirm a booking with a code, each
 * returning its outcome wrapped in a Result.
 */
package app.booking.network

import app.booking.mapping.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse
import state.Result

interface CreateBookingDataSource {
    suspend fun requestBooking(bookingId: String, body: CreateUpdateBookingRequestBody): Result<RequestBookingResponse>
    suspend fun confirmBooking(bookingId: String, code: String): Result<ConfirmBookingResponse>
}
