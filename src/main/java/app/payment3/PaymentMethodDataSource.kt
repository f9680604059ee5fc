/*
 * Contract for reading, adding, updating and deleting a user's payment methods and for confirming
 * a booking's payment. Reads and adds report a Result, while update and delete report only a
 * Status.
 */
package app.payment3

import com.belronex.core.data.model.payment.PaymentMethod
import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import com.belronex.core.data.model.payment.PaymentMethodSetupResponse
import com.belronex.core.data.model.payment.PaymentMethodV2
import state.Result
import state.Status

interface PaymentMethodDataSource {
    suspend fun getPaymentMethods(userId: String): Result<List<PaymentMethodV2>>
    suspend fun addPaymentMethod(requestBody: PaymentMethodRequestBody): Result<PaymentMethodSetupResponse>
    /**
     * Looks up a payment method by an order id and a culture name, unlike the per-user list above.
     */
    suspend fun getPaymentMethod(orderId: String, cultureName: String): Result<PaymentMethod>
    suspend fun confirmPayment(bookingId: String, cultureName: String): Result<Unit?>
    suspend fun updatePaymentMethod(
        paymentMethodId: String,
        requestBody: PaymentMethodRequestBody
    ): Status

    suspend fun deletePaymentMethod(
        paymentMethodId: String,
        requestBody: PaymentMethodRequestBody
    ): Status
}
