package app.payment

import app.payment5.PaymentMethod2
import state.Result

/**
 * Gives the payment method a booking is paid with when the rider has not picked one for it.
 */
interface PaymentMethodSource {
    suspend fun fetchPaymentMethod(): Result<PaymentMethod2>
}
