/*
 * Defines the booking-management operations that callers use without touching Retrofit: fetching
 * active bookings, updating and paying a tip, and cancelling. Results carry data or an error;
 * cancelBooking returns only a Status, and updateBookingTip yields Metadata rather than a booking.
 */
package app.booking.network

import com.belronex.core.data.model.Metadata
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingTipPaymentBody
import com.belronex.core.data.model.booking.network.TipCapturedResponse
import com.belronex.core.data.model.booking.network.UpdateBookingTipRequestBody
import state.Result
import state.Status

internal interface ManageBookingDataSource {

    suspend fun getBookings(limit: Int?): Result<List<Booking>>

    suspend fun updateBookingTip(bookingId: String, updateBookingTipRequestBody: UpdateBookingTipRequestBody): Result<Metadata>

    suspend fun processTipPayment(
        bookingId: String,
        lang: String,
        bookingTipPaymentBody: BookingTipPaymentBody
    ): Result<TipCapturedResponse>

    suspend fun cancelBooking(bookingId: String): Status
}
