/*
 * Declares an AddCardViewModel subclass with an internal constructor, so only code in the same
 * module can create it directly. Every argument goes to the base class by name, and the class adds
 * no members or behaviour. The dismiss references keep their names across the call:
 * AddCardDismissAltRef goes to addCardDismissAltRef and AddCardDismissRef goes to
 * addCardDismissRef.
 */
package app.factory2

import android.app.Application
import addcard.AddCardUseCase
import addcard2.AddCardViewModel
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.AddCardDismissAltRef
import app.booking.bindings.AddCardDismissRef
import app.card.validation.DomainCardValidatorImpl
import app.locale.PostalCodeLookupUseCaseImpl as LocaleProvider
import app.payment.confirm.ConfirmStripePaymentMethodUseCaseImpl
import app.payment6.PaymentRepositoryImpl
import app.ui.utils.UiUtils
import countries.AvailableCountriesProvider

/**
 * Changing a parameter's type here needs a matching change in AddCardViewModel's parameter of the
 * same name.
 */
class TipOptionsViewModelFactory internal constructor(
    application: Application,
    paymentRepository: PaymentRepositoryImpl,
    trackEventDelegateUseCase: TrackEventDelegateUseCaseImpl,
    availableCountriesProvider: AvailableCountriesProvider,
    uiUtils: UiUtils,
    localeProvider: LocaleProvider,
    addCardUseCase: AddCardUseCase,
    cardValidator: DomainCardValidatorImpl,
    confirmPaymentMethod: ConfirmStripePaymentMethodUseCaseImpl,
    addCardDismissAltRef: AddCardDismissAltRef,
    addCardDismissRef: AddCardDismissRef
) : AddCardViewModel(
    application = application,
    paymentRepository = paymentRepository,
    trackEventDelegateUseCase = trackEventDelegateUseCase,
    availableCountriesProvider = availableCountriesProvider,
    uiUtils = uiUtils,
    localeProvider = localeProvider,
    addCardUseCase = addCardUseCase,
    cardValidator = cardValidator,
    confirmPaymentMethod = confirmPaymentMethod,
    addCardDismissAltRef = addCardDismissAltRef,
    addCardDismissRef = addCardDismissRef
)
