/*
 * Declares the contract for creating a payment method from JSON.
 */
package app.payment2

import app.payment5.GooglePayPayment
import state.Result

interface NativePaymentMethodUseCase {
    suspend fun createPaymentMethod(jsonData: String): Result<GooglePayPayment>
}
