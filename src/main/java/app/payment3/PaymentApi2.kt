/*
 * Declares Retrofit GET endpoints under the v2 payment-methods path. Each takes the provider name
 * as a query parameter and returns the raw Response, so callers can inspect the status and the
 * body.
 */
package app.payment3

import com.belronex.core.data.model.payment.PaymentMethod
import com.belronex.core.data.model.payment.PaymentMethodV2
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentApi2 {
    @GET("v2/payment/methods/{paymentMethodId}")
    suspend fun getPaymentMethod(
        @Path("paymentMethodId") paymentMethodId: String,
        @Query("paymentProviderName") paymentProviderName: String,
    ): Response<PaymentMethod>

    @GET("v2/payment/methods/me")
    suspend fun getPaymentMethods(
        @Query("paymentProviderName") paymentProviderName: String,
    ): Response<List<PaymentMethodV2>>
}
