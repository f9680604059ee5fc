package app.payment

import app.error.AppError
import app.payment5.PaymentMethod2
import app.payment6.PaymentRepository
import state.Result

/**
 * Gives the payment method the rider saved last on this device (as [PaymentMethodRepository] keeps
 * its id), read in full from the rider's payment methods; a Failure when none was saved yet.
 */
class SavedPaymentMethodSource(
    private val savedPaymentMethod: PaymentMethodRepository,
    private val paymentMethods: PaymentRepository,
) : PaymentMethodSource {

    override suspend fun fetchPaymentMethod(): Result<PaymentMethod2> =
        when (val saved = savedPaymentMethod.getSavedPaymentMethod()) {
            is Result.Success ->
                if (saved.data.isEmpty()) {
                    Result.Failure(AppError("No payment method was saved"))
                } else {
                    paymentMethods.fetchPaymentMethod(saved.data)
                }
            is Result.Failure -> saved
        }
}
