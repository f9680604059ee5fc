package app.payment.ui

import app.payments.viewmodel.EditCardViewModel
import com.belronex.core.domain.model.payment.DomainCard

/**
 * Passes nulls for every dependency; after each save the form is reset.
 */
class PaymentCardViewModel protected constructor() :
    EditCardViewModel(null, null, null, null, null, null, null, null, null, null) {

    override fun saveCard(card: DomainCard) {
        super.saveCard(card)
        reset()
    }
}
