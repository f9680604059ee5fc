package offer

import app.payment.BookingPaymentMethodUseCase
import app.payment5.PaymentMethod2
import state.Status

/**
 * Checks a payment method the offer screen is about to select: it is set as the booking's current
 * method, and Empty comes back when that worked, Error when the method cannot be used.
 */
class PaymentValidator(private val useCase: BookingPaymentMethodUseCase) {

    suspend fun validate(paymentMethod: PaymentMethod2): Status =
        useCase.setCurrentSelectedPaymentMethod(paymentMethod)
}
