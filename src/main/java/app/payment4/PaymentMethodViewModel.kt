/*
 * Base for the card-editing view model. It forwards every constructor argument unchanged to
 * EditCardViewModel and changes one behaviour: each save is followed by a reset. Subclasses build
 * it through the protected constructor, supplying the arguments in this order.
 */
package app.payment4

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.card.validation.DomainCardValidatorImpl
import app.creditcard.FetchCreditCardUseCaseImpl
import app.savecard.SaveExistingCreditCardOnCurrentBookingUseCase
import app.ui.utils.UiUtils
import countries.AvailableCountriesProvider
import app.locale.PostalCodeLookupUseCaseImpl
import com.belronex.core.domain.model.payment.DomainCard
import app.payments.viewmodel.EditCardViewModel

/**
 * The card validation screen's view model: takes the ten parent dependencies in EditCardViewModel's
 * own order (PaymentMethodViewModelImpl supplies them).
 */
abstract class PaymentMethodViewModel protected constructor(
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
) : EditCardViewModel(
    application, saveCardUseCase, cardValidator, uiUtils, countries, localeProvider, backAction, fetchCard, analytics, onSaveFailed
) {
    /**
     * reset runs only after super.saveCard returns normally; if the parent save throws, reset is
     * skipped.
     */
    override fun saveCard(card: DomainCard) {
        super.saveCard(card)
        reset()
    }
}
