/*
 * Concrete card view model with an internal constructor, so only code in the same module can build
 * it. It maps its own parameter order onto the parent's. paymentMethodUpdatedRef is passed as the
 * back action, and a lambda calling editCardDismissedRef becomes the final, save-failure callback.
 */
package app.payment4

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.card.validation.DomainCardValidatorImpl
import app.booking.bindings.EditCardDismissedRef
import app.booking.bindings.PaymentMethodUpdatedRef2
import app.payments.viewmodel.EditCardViewModel
import app.creditcard.FetchCreditCardUseCaseImpl
import app.locale.PostalCodeLookupUseCaseImpl as LocaleProviderImpl
import app.savecard.SaveExistingCreditCardOnCurrentBookingUseCase
import app.ui.utils.UiUtils
import com.belronex.core.domain.model.payment.DomainCard
import countries.AvailableCountriesProvider

class PaymentMethodViewModelImpl internal constructor(
    application: Application,
    trackEventDelegateUseCase: TrackEventDelegateUseCaseImpl,
    fetchCardUseCase: FetchCreditCardUseCaseImpl,
    availableCountriesProvider: AvailableCountriesProvider,
    uiUtils: UiUtils,
    localeProvider: LocaleProviderImpl,
    setBookingPaymentUseCase: SaveExistingCreditCardOnCurrentBookingUseCase,
    creditCardValidator: DomainCardValidatorImpl,
    editCardDismissedRef: EditCardDismissedRef,
    paymentMethodUpdatedRef: PaymentMethodUpdatedRef2
) : PaymentMethodViewModel(
    application,
    setBookingPaymentUseCase,
    creditCardValidator,
    uiUtils,
    availableCountriesProvider,
    localeProvider,
    paymentMethodUpdatedRef,
    fetchCardUseCase,
    trackEventDelegateUseCase,
    { editCardDismissedRef() }
) {
    // super.saveCard here is PaymentMethodViewModel's override, which already saves and resets;
    // reset then runs once more on this line.
    override fun saveCard(card: DomainCard) {
        super.saveCard(card)
        reset()
    }
}
