package payment.usecase

import app.payment6.PaymentRepository
import bt.EventTracker
import com.belronex.core.domain.model.payment.DomainCard
import state.Status

/**
 * Removes a saved card from the rider's payment methods. [Status.Empty] means the card is gone;
 * [Status.Error] carries the reason it could not be removed.
 */
class DeleteCardUseCase(private val paymentRepository: PaymentRepository) : EventTracker {

    suspend fun execute(card: DomainCard): Status = paymentRepository.removeCard(card)

    /** The payment method lists' delete: the same removal as [execute]. */
    override suspend fun deleteCard(card: DomainCard): Status = execute(card)
}
