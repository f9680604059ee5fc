package app.payment.card

import app.payments.viewmodel.EditCardViewModel
import com.belronex.core.domain.model.payment.DomainCard

/**
 * Edit card view model built without any dependencies; resets after saving a card.
 */
class EmptyCardViewModel protected constructor() : EditCardViewModel(
    application = null,
    trackingDelegate = null,
    fetchCreditCard = null,
    availableCountries = null,
    uiUtils = null,
    localeSelector = null,
    saveCardUseCase = null,
    cardValidator = null,
    editCardDismissAltRef = null,
    paymentMethodUpdatedRef = null,
) {
    /**
     * Saving delegates to the base implementation first. The reset then clears the form for the
     * next card.
     */
    public override fun saveCard(card: DomainCard) {
        super.saveCard(card)
        reset()
    }
}
