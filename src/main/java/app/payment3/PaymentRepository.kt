/*
 * Contract that GooglePaymentRepository implements for listing, enabling and requesting Google Pay
 * payments.
 */
package app.payment3

import app.payment5.PaymentMethod2
import state.Result

interface PaymentRepository {
    suspend fun getPaymentMethods(): Result<List<PaymentMethod2>>
    suspend fun createPaymentDataRequest(amount: Double?)
    suspend fun isPaymentEnabled(): Boolean
}
