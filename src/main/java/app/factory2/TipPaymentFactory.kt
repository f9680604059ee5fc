/*
 * Declares an EditCardViewModel subclass that forwards its dependencies by name and adds no
 * behaviour of its own. It takes no PaymentMethodRepository, and it passes paymentMethodRepository
 * = null to the base. Any base-class path that needs that repository therefore gets null here,
 * while TipAmountFactory supplies one.
 */
package app.factory2

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.OnEditCardDismissAltRef
import app.booking.bindings.OnEditCardDismissRef
import app.card.validation.DomainCardValidatorImpl
import app.creditcard.FetchCreditCardUseCaseImpl
import app.locale.PostalCodeLookupUseCaseImpl as LocaleProvider
import app.payments.viewmodel.EditCardViewModel
import app.savecard.SaveExistingCreditCardUseCase
import app.ui.utils.UiUtils
import countries.AvailableCountriesProvider

/**
 * The editCardDismissRef and editCardDismissAltRef values go to the base's onEditCardDismissRef
 * and onEditCardDismissAltRef. Because arguments are named, the order in the call does not matter.
 */
class TipPaymentFactory(
    application: Application,
    trackEventDelegateUseCase: TrackEventDelegateUseCaseImpl,
    fetchCreditCardUseCase: FetchCreditCardUseCaseImpl,
    availableCountriesProvider: AvailableCountriesProvider,
    uiUtils: UiUtils,
    localeProvider: LocaleProvider,
    saveCardUseCase: SaveExistingCreditCardUseCase,
    cardValidator: DomainCardValidatorImpl,
    editCardDismissAltRef: OnEditCardDismissAltRef,
    editCardDismissRef: OnEditCardDismissRef
) :
    EditCardViewModel(
        application = application,
        trackEventDelegateUseCase = trackEventDelegateUseCase,
        fetchCreditCardUseCase = fetchCreditCardUseCase,
        availableCountriesProvider = availableCountriesProvider,
        uiUtils = uiUtils,
        localeProvider = localeProvider,
        saveExistingCreditCardUseCase = saveCardUseCase,
        paymentMethodRepository = null,
        onEditCardDismissRef = editCardDismissRef,
        onEditCardDismissAltRef = editCardDismissAltRef,
        cardValidator = cardValidator
    )
