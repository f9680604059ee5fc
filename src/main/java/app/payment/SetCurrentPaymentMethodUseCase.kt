/*
 * Suspending contract for applying a chosen payment method and reporting the result as a Status.
 */
package app.payment

import app.payment5.PaymentMethod2
import state.Status

interface SetCurrentPaymentMethodUseCase {
    suspend fun setCurrentSelectedPaymentMethod(paymentMethod: PaymentMethod2): Status
}
