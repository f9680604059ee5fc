package bt

import com.belronex.core.domain.model.payment.DomainCard
import state.Status

/**
 * Removes a saved card for the payment method lists.
 */
interface EventTracker {
    /**
     * [Status.Empty] once the card is gone; [Status.Error] with the reason otherwise.
     */
    suspend fun deleteCard(card: DomainCard): Status
}
