/*
 * Builds an EmptyCardViewModel for edits outside a booking by passing null as
 * saveCardInitiatedFromBookingUseCase. EmptyCardViewModel forwards that null to EditCardViewModel
 * as its paymentMethodRepository. The two Ref objects are passed where EmptyCardViewModel expects
 * () -> Unit callbacks, which become EditCardViewModel's dismiss handlers. After a save the form
 * is cleared.
 */
package app.payment.card

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl as TrackEventDelegateUseCase
import app.booking.bindings.EditCardDismissAltRef
import app.booking.bindings.PaymentMethodUpdatedRef
import app.card.validation.DomainCardValidatorImpl as DomainCardValidator
import app.creditcard.FetchCreditCardUseCase
import app.locale.PostalCodeLookupUseCaseImpl as LocaleSelector
import app.payments.viewmodel.EditCardViewModel
import app.savecard.SaveExistingCreditCardOnCurrentBookingUseCase
import app.ui.utils.UiUtils
import com.belronex.core.domain.model.payment.DomainCard
import countries.AvailableCountriesProvider

/**
 * Edit card view model that resets after saving a card.
 */
class CardViewModel(
    application: Application,
    trackingDelegate: TrackEventDelegateUseCase,
    fetchCreditCard: FetchCreditCardUseCase,
    availableCountries: AvailableCountriesProvider,
    uiUtils: UiUtils,
    localeSelector: LocaleSelector,
    saveCardUseCase: SaveExistingCreditCardOnCurrentBookingUseCase,
    cardValidator: DomainCardValidator,
    paymentMethodUpdatedRef: PaymentMethodUpdatedRef,
    editCardDismissAltRef: EditCardDismissAltRef,
) : EmptyCardViewModel(
    application = application,
    trackingDelegate = trackingDelegate,
    fetchCreditCard = fetchCreditCard,
    availableCountries = availableCountries,
    uiUtils = uiUtils,
    localeSelector = localeSelector,
    saveCardUseCase = saveCardUseCase,
    saveCardInitiatedFromBookingUseCase = null,
    cardValidator = cardValidator,
    editCardDismissAltRef = editCardDismissAltRef,
    paymentMethodUpdatedRef = paymentMethodUpdatedRef,
) {
    /**
     * EmptyCardViewModel.saveCard already calls reset after its own super call, so one save here
     * runs reset twice: first in the parent and then below.
     */
    public override fun saveCard(card: DomainCard) {
        super.saveCard(card)
        // Reset runs only after super.saveCard returns, so the save reads the form state before it
        // is cleared.
        reset()
    }
}
