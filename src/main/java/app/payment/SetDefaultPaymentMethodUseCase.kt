/*
 * Stores an account-only payment method's id in the payment method repository and returns the
 * repository's Status. Any other method gets Status.Error, and nothing is stored. Unlike
 * BookingPaymentMethodUseCase, it never reads or changes a booking.
 */
package app.payment

import app.payment5.PaymentMethod2
import app.payments.util.PairingIntentMapper.Companion.isAccountOnly
import app.payments.util.PairingIntentMapper.Companion.getPaymentMethodId
import app.payment.PaymentMethodRepository
import app.payment.PaymentMethodRepository as PaymentMethodStore
import state.Status

class SetDefaultPaymentMethodUseCase(
    paymentMethodRepositoryImpl: PaymentMethodRepository
) : SetCurrentPaymentMethodUseCase {

    private val paymentMethodRepository: PaymentMethodStore = paymentMethodRepositoryImpl

    override suspend fun setCurrentSelectedPaymentMethod(paymentMethod: PaymentMethod2): Status {
        return if (paymentMethod.isAccountOnly()) {
            paymentMethodRepository.store(paymentMethod.getPaymentMethodId())
        } else {
            Status.Error(app.error.AppError("Payment method cannot be set set default."))
        }
    }
}
