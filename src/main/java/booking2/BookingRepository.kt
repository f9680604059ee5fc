package booking2

import app.tip2.TipPaymentRequest
import app.tip2.TipPaymentResult
import app.tip2.UpdateBookingTipRequest
import booking.model.DomainBooking
import booking.model.DomainBookingCancelRequest
import booking.model.DomainBookingConfirmRequest
import booking.model.DomainBookingCreateRequest
import booking.model.DomainBookingRequestResponse
import booking.model.DomainBookingUpdateRequest
import state.Result
import state.Status

/**
 * Bookings as the backend holds them: request, confirm, update, cancel and tip a booking, read
 * bookings back, and tell where the current booking stands.
 *
 * [branchName] is the language the backend answers in.
 */
interface BookingRepository : bookingstate.BookingRepository {

    /**
     * Confirms an updated booking and returns it once the cached booking has caught up with the
     * confirmed version.
     */
    suspend fun confirmUpdateBooking(
        request: DomainBookingConfirmRequest,
        branchName: String
    ): Result<DomainBooking>

    /**
     * The passenger's bookings, at most [limit] of them when it is given.
     */
    suspend fun getBookings(limit: Int?): Result<List<DomainBooking>>

    /**
     * The passenger's most recent booking; a failure when there is none.
     */
    suspend fun getLatestBooking(): Result<DomainBooking>

    suspend fun getBookingById(
        bookingId: String,
        branchName: String
    ): Result<DomainBooking>

    suspend fun requestUpdateBooking(
        request: DomainBookingUpdateRequest
    ): Result<DomainBookingRequestResponse>

    /**
     * Confirms an updated booking and reports only whether that worked.
     */
    suspend fun confirmUpdateOnly(
        request: DomainBookingConfirmRequest,
        branchName: String
    ): Status

    suspend fun requestBooking(request: DomainBookingCreateRequest): Result<DomainBookingRequestResponse>

    suspend fun confirmBooking(
        request: DomainBookingConfirmRequest,
        branchName: String
    ): Result<DomainBooking>

    suspend fun cancelBooking(request: DomainBookingCancelRequest): Status

    suspend fun processTipPayment(
        paymentRequest: TipPaymentRequest,
        branchName: String,
        pairingIntentId: String
    ): Result<TipPaymentResult>

    suspend fun updateBookingTip(
        request: UpdateBookingTipRequest,
        branchName: String
    ): Status

    /** The booking with [bookingId], its texts in the device's language (the lookup's second argument). */
    suspend fun fetchBooking(bookingId: String): Result<DomainBooking> =
        getBookingById(bookingId, java.util.Locale.getDefault().language)
}
