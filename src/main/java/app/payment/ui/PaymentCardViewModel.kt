/*
 * Abstract layer over EditCardViewModel whose protected constructor forwards its ten arguments
 * unchanged, so only subclasses can create it. backAction and onSaveFailed are plain no-argument
 * lambdas handed straight to the parent. The only change in behaviour is in saveCard.
 */
package app.payment.ui

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.card.validation.DomainCardValidatorImpl
import app.creditcard.FetchCreditCardUseCaseImpl
import app.savecard.SaveExistingCreditCardOnCurrentBookingUseCase
import app.ui.utils.UiUtils
import countries.AvailableCountriesProvider
import app.locale.PostalCodeLookupUseCaseImpl
import app.payments.viewmodel.EditCardViewModel
import com.belronex.core.domain.model.payment.DomainCard

/**
 * Takes every dependency in EditCardViewModel's own order (PaymentCardViewModelImpl supplies them);
 * after each save the form is reset.
 */
abstract class PaymentCardViewModel protected constructor(
    application: Application,
    saveCardUseCase: SaveExistingCreditCardOnCurrentBookingUseCase,
    cardValidator: DomainCardValidatorImpl,
    uiUtils: UiUtils,
    countries: AvailableCountriesProvider,
    localeProvider: PostalCodeLookupUseCaseImpl,
    backAction: () -> Unit,
    fetchCard: FetchCreditCardUseCaseImpl,
    analytics: TrackEventDelegateUseCaseImpl,
    onSaveFailed: () -> Unit,
) :
    EditCardViewModel(application, saveCardUseCase, cardValidator, uiUtils, countries, localeProvider, backAction, fetchCard, analytics, onSaveFailed) {

    override fun saveCard(card: DomainCard) {
        super.saveCard(card)
        // reset() runs only after super.saveCard returns normally; if the parent's save throws,
        // the reset is skipped.
        reset()
    }
}
