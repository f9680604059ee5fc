/*
 * Declares an AddCardViewModel subclass with an internal constructor and no behaviour of its own.
 * Unlike TipOptionsViewModelFactory, it passes every argument to the base by position, so each
 * value lands according to its place in AddCardViewModel's parameter list.
 */
package app.factory2

import addcard.AddCardUseCase
import addcard2.AddCardViewModel
import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.AddCardDismissAltRef2
import app.booking.bindings.AddCardDismissRef2
import app.card.validation.DomainCardValidatorImpl
import app.locale.PostalCodeLookupUseCaseImpl as LocaleProvider
import app.payment.confirm.ConfirmStripePaymentMethodUseCaseImpl
import app.payment6.PaymentRepositoryImpl
import app.ui.utils.UiUtils
import countries.AvailableCountriesProvider

/**
 * Match the dismiss parameters by type, not by name: addCardDismissAltRef holds an
 * AddCardDismissRef2 and addCardDismissRef2 holds an AddCardDismissAltRef2. The tenth argument is
 * the AddCardDismissAltRef2 value and the eleventh is the AddCardDismissRef2 value.
 */
class TipValueFactory internal constructor(
    application: Application,
    paymentRepository: PaymentRepositoryImpl,
    trackEventDelegateUseCase: TrackEventDelegateUseCaseImpl,
    availableCountriesProvider: AvailableCountriesProvider,
    uiUtils: UiUtils,
    localeProvider: LocaleProvider,
    addCardUseCase: AddCardUseCase,
    cardValidator: DomainCardValidatorImpl,
    confirmPaymentMethod: ConfirmStripePaymentMethodUseCaseImpl,
    addCardDismissAltRef: AddCardDismissRef2,
    addCardDismissRef2: AddCardDismissAltRef2
) : AddCardViewModel(
    application,
    paymentRepository,
    trackEventDelegateUseCase,
    availableCountriesProvider,
    uiUtils,
    localeProvider,
    addCardUseCase,
    cardValidator,
    confirmPaymentMethod,
    addCardDismissRef2,
    addCardDismissAltRef
)
