/*
 * Declares a view model that is an EditCardViewModel built from the dependencies it receives. The
 * constructor passes every argument straight to the base class by name and adds no members or
 * logic. Unlike TipPaymentFactory, it passes a real PaymentMethodRepository. The saveCardUseCase,
 * addCardDismissRef and addCardDismissAltRef values go to the base's
 * saveExistingCreditCardUseCase, onEditCardDismissRef and onEditCardDismissAltRef parameters.
 */
package app.factory2

import app.payment.PaymentMethodRepository
import android.app.Application
import app.card.validation.DomainCardValidatorImpl
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.creditcard.FetchCreditCardUseCaseImpl
import app.locale.PostalCodeLookupUseCaseImpl as LocaleProvider
import app.payments.viewmodel.EditCardViewModel
import app.savecard.SaveExistingCreditCardUseCase
import app.booking.bindings.EditCardDismissHandler
import app.booking.bindings.OnEditCardDismissFunction
import app.ui.utils.UiUtils
import countries.AvailableCountriesProvider

/**
 * Named arguments bind each value by parameter name, so the order here need not follow the base
 * signature.
 */
class TipAmountFactory(
    application: Application,
    trackEventDelegateUseCase: TrackEventDelegateUseCaseImpl,
    fetchCreditCardUseCase: FetchCreditCardUseCaseImpl,
    availableCountriesProvider: AvailableCountriesProvider,
    uiUtils: UiUtils,
    localeProvider: LocaleProvider,
    saveCardUseCase: SaveExistingCreditCardUseCase,
    paymentMethodRepository: PaymentMethodRepository,
    cardValidator: DomainCardValidatorImpl,
    addCardDismissRef: OnEditCardDismissFunction,
    addCardDismissAltRef: EditCardDismissHandler
) : EditCardViewModel(
    application = application,
    trackEventDelegateUseCase = trackEventDelegateUseCase,
    fetchCreditCardUseCase = fetchCreditCardUseCase,
    availableCountriesProvider = availableCountriesProvider,
    uiUtils = uiUtils,
    localeProvider = localeProvider,
    saveExistingCreditCardUseCase = saveCardUseCase,
    paymentMethodRepository = paymentMethodRepository,
    cardValidator = cardValidator,
    onEditCardDismissAltRef = addCardDismissAltRef,
    onEditCardDismissRef = addCardDismissRef
)
