/*
 * Retrofit declarations for the payment backend: adding, updating and deleting saved payment
 * methods, and confirming a booking's payment with a language query.
 */
package app.payment3

import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import com.belronex.core.data.model.payment.PaymentMethodSetupResponse

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentApi {
    /**
     * Returns the setup response for the new method wrapped in a Response, which also carries the
     * HTTP status.
     */
    @POST("v1/payment/methods")
    suspend fun addPaymentMethod(@Body paymentMethodRequestBody: PaymentMethodRequestBody): Response<PaymentMethodSetupResponse>

    @POST("v1/bookings/{bookingId}/confirm-payment")
    suspend fun confirmPayment(
        @Path(value = "bookingId") bookingId: String,
        @Query(value = "lang") lang: String,
    ): Response<Void>

    @POST("v1/payment/methods/{paymentMethodId}")
    suspend fun updatePaymentMethod(
        @Path(value = "paymentMethodId") paymentMethodId: String,
        @Body paymentMethodRequestBody: PaymentMethodRequestBody,
    ): Response<Void>

    @HTTP(method = "DELETE", path = "v1/payment/methods/{paymentMethodId}", hasBody = true)
    suspend fun deletePaymentMethod(
        @Path(value = "paymentMethodId") paymentMethodId: String,
        @Body paymentMethodRequestBody: PaymentMethodRequestBody,
    ): Response<Void>
}
