package app.payment4

import com.belronex.core.domain.model.payment.DomainCard
import app.payments.viewmodel.EditCardViewModel

/**
 * Passes null for all ten parent dependencies, so any parent path that uses them cannot work on
 * this instance.
 */
class PaymentMethodViewModel protected constructor() : EditCardViewModel(
    null, null, null, null, null, null, null, null, null, null
) {
    /**
     * Calls reset only after the parent save returns.
     */
    override fun saveCard(card: DomainCard) {
        super.saveCard(card)
        reset()
    }
}
