package app.booking.data

import app.payment5.PaymentMethod2
import state.Result
import state.Status

/**
 * The payment method of the booking being placed.
 */
interface PaymentMethodsRepository {
    /**
     * The payment method to preselect; a failure when there is none.
     */
    suspend fun getPaymentMethod(): Result<PaymentMethod2>

    /**
     * Makes [paymentMethod] the one the booking is paid with.
     */
    suspend fun setCurrentSelectedPaymentMethod(paymentMethod: PaymentMethod2): Status
}
