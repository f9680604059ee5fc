/*
 * Confirms a payment method by passing the authentication result to the payment repository. Only
 * when that call yields Status.Empty is the method id stored through the payment method
 * repository.
 */
package app.payment.confirm

import android.content.Intent
import app.payment6.PaymentRepository
import app.payment6.PaymentRepositoryImpl
import app.payment.PaymentMethodRepository
import app.payment.PaymentMethodRepositoryImpl
import state.Status

class ConfirmStripePaymentMethodUseCaseImpl internal constructor(
	paymentRepository: PaymentRepositoryImpl,
	paymentMethodRepository: PaymentMethodRepositoryImpl
) : ConfirmPaymentMethodUseCase {
	/**
	 * The concrete implementations are accepted but held as their interfaces, so every call goes
	 * through PaymentRepository and PaymentMethodRepository.
	 */
	private val paymentRepository: PaymentRepository = paymentRepository
	private val paymentMethodRepository: PaymentMethodRepository = paymentMethodRepository

	override suspend fun confirmPaymentMethod(paymentMethodId: String, requestCode: Int, data: Intent?): Status {
		// An Error result is returned unchanged, so the id is stored only after a successful
		// confirmation.
		return when (val result = paymentRepository.handleAuthenticationResult(paymentMethodId, requestCode, data)) {
			is Status.Empty -> {
				paymentMethodRepository.store(paymentMethodId)
				result
			}
			is Status.Error -> result
		}
	}
}
