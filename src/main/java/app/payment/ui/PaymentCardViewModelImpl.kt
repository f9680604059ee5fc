/*
 * Concrete payment-card view model that takes its dependencies in its own order and hands them to
 * PaymentCardViewModel in the parent's order.
 */
package app.payment.ui

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.EditCardDismissRef
import app.booking.bindings.OnPaymentMethodUpdatedFunction
import app.card.validation.DomainCardValidatorImpl
import app.creditcard.FetchCreditCardUseCaseImpl
import app.locale.PostalCodeLookupUseCaseImpl as LocaleProviderImpl
import app.payments.viewmodel.EditCardViewModel
import app.savecard.SaveExistingCreditCardOnCurrentBookingUseCase
import app.ui.utils.UiUtils
import com.belronex.core.domain.model.payment.DomainCard
import countries.AvailableCountriesProvider

/**
 * Argument mapping: track goes to analytics, onUpdated fills the onSaveFailed slot and dismiss
 * fills the backAction slot, so both binding types must be usable as no-argument Unit callbacks.
 */
class PaymentCardViewModelImpl constructor(application: Application,
                                           track: TrackEventDelegateUseCaseImpl,
                                           fetchCard: FetchCreditCardUseCaseImpl,
                                           countries: AvailableCountriesProvider,
                                           uiUtils: UiUtils,
                                           locale: LocaleProviderImpl,
                                           saveCard: SaveExistingCreditCardOnCurrentBookingUseCase,
                                           validatorImpl: DomainCardValidatorImpl,
                                           onUpdated: OnPaymentMethodUpdatedFunction,
                                           dismiss: EditCardDismissRef) : PaymentCardViewModel(application, saveCard, validatorImpl, uiUtils, countries, locale, dismiss, fetchCard, track, onUpdated) {
    override fun saveCard(card: DomainCard) {
        super.saveCard(card)
        // super.saveCard already resets after saving, so this call is a second reset that follows
        // that one.
        reset()
    }
}
