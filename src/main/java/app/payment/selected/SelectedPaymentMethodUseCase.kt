package app.payment.selected

import app.payment6.PaymentRepositoryImpl

/**
 * The payment method selected for a booking, from the payment repository.
 */
class SelectedPaymentMethodUseCase internal constructor(private val paymentRepository: PaymentRepositoryImpl)
