/*
 * Loads a payment method by id from the payment repository and narrows the result to a card.
 */
package app.creditcard

import app.error.AppError
import app.payment6.PaymentRepository
import app.payment6.PaymentRepositoryImpl
import com.belronex.core.domain.model.payment.DomainCard
import state.Result

class FetchCreditCardUseCaseImpl internal constructor(
  paymentRepository: PaymentRepositoryImpl,
) : FetchCreditCardUseCase {

  private val paymentRepository: PaymentRepository = paymentRepository

  override suspend fun fetchCreditCard(id: String): Result<DomainCard> {
    return when (val paymentMethod = paymentRepository.fetchPaymentMethod(id)) {
      is Result.Success -> {
        // If the lookup succeeds but returns a method that is not a card, this becomes a Failure.
        // Repository failures are passed through unchanged.
        when (val method = paymentMethod.data) {
          is DomainCard -> Result.Success(method)
          else -> Result.Failure(AppError("Returned payment method wasn't a card."))
        }
      }

      is Result.Failure -> paymentMethod
    }
  }
}
