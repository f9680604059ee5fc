package wallet

import app.payment5.PaymentMethod2
import state.Result

/**
 * Gives the payment method of the booking being placed.
 */
interface PaymentStatusProvider {
    /**
     * A failure when there is no booking in progress or it has no payment method yet.
     */
    suspend fun getPaymentMethod(): Result<PaymentMethod2>
}
