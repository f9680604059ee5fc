/*
 * Declares the Retrofit endpoints for booking operations: listing active bookings, requesting,
 * updating, confirming and cancelling bookings (including paired bookings), and setting and paying
 * tips. Every method is a suspend call that returns a raw Retrofit Response. Callers such as
 * ManageBookingNetworkDataSource wrap these calls with ApiCaller.safeExecute and then read the
 * status, headers or body themselves.
 */
package app.booking.network

import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingTipPaymentBody
import app.booking.mapping.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse
import com.belronex.core.data.model.booking.network.TipCapturedResponse
import com.belronex.core.data.model.booking.network.UpdateBookingTipRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface BookingApi {

    /**
     * The limit is sent as a string; when it is null, Retrofit omits the query parameter, so no
     * limit is sent.
     */
    @GET("v2/bookings/active/me")
    suspend fun getActiveBookings(@Query("limit") limit: String?): Response<List<Booking>>

    /**
     * Response<Void> carries no body, so the data source reads only the outcome and the etag
     * header from this call.
     */
    @PUT("v1/bookings/{bookingId}/tip")
    suspend fun updateBookingTip(
        @Path("bookingId") bookingId: String,
        @Body updateBookingTipRequestBody: UpdateBookingTipRequestBody
    ): Response<Void>

    @POST("v1/bookings/{bookingId}/tip-payment")
    suspend fun processTipPayment(
        @Path("bookingId") bookingId: String,
        @Query("lang") lang: String,
        @Body bookingTipPaymentBody: BookingTipPaymentBody
    ): Response<TipCapturedResponse>

    @POST("v2/bookings/request")
    suspend fun requestBooking(@Body createBookingRequestBody: CreateUpdateBookingRequestBody): Response<RequestBookingResponse>

    /**
     * Both confirm variants take only the id and a lang query value and send no request body.
     */
    @POST("v1/bookings/{bookingId}/confirm")
    suspend fun confirmBooking(
        @Path("bookingId") bookingId: String,
        @Query("lang") lang: String
    ): Response<ConfirmBookingResponse>

    @POST("v2/bookings/pair/request")
    suspend fun requestPairedBooking(@Body createBookingRequestBody: CreateUpdateBookingRequestBody): Response<RequestBookingResponse>

    /**
     * Uses the same path as confirmBooking but with PUT instead of POST.
     */
    @PUT("v1/bookings/{bookingId}/confirm")
    suspend fun updateBookingConfirm(
        @Path("bookingId") bookingId: String,
        @Query("lang") lang: String
    ): Response<ConfirmBookingResponse>

    /**
     * The Kotlin parameter is named booking, but it binds the bookingId path segment.
     */
    @POST("v1/bookings/pair/{bookingId}/confirm")
    suspend fun confirmPairedBooking(
        @Path("bookingId") booking: String,
        @Query("lang") lang: String
    ): Response<ConfirmBookingResponse>

    @PUT("v1/bookings/{bookingId}/request")
    suspend fun updateBookingRequest(
        @Path("bookingId") bookingId: String,
        @Body createBookingRequestBody: CreateUpdateBookingRequestBody
    ): Response<RequestBookingResponse>

    @POST("v1/bookings/{bookingId}/cancel")
    suspend fun cancelBooking(@Path("bookingId") bookingId: String): Response<Void>
}
