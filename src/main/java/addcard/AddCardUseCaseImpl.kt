package addcard

import app.payment6.PaymentRepository
import com.belronex.core.domain.model.payment.DomainCard
import state.Result

/**
 * Saves a card newly entered on the add-card form through the payment repository, which creates
 * the payment method with the payment provider and answers with the saved card.
 */
class AddCardUseCaseImpl(
    private val paymentRepository: PaymentRepository
) : AddCardUseCase {

    override suspend fun saveCreditCard(card: DomainCard): Result<DomainCard> =
        paymentRepository.addCard(card)
}
