/*
 * Abstract base whose protected constructor lets only subclasses such as CardViewModel create it.
 * It takes dependencies under its own parameter names and maps them onto EditCardViewModel's named
 * arguments. editCardDismissAltRef becomes onEditCardDismissAltRef, paymentMethodUpdatedRef
 * becomes onEditCardDismissRef, and the nullable saveCardInitiatedFromBookingUseCase becomes
 * paymentMethodRepository. Because the mapping is by name, swapping the two callbacks would change
 * which dismiss path each one serves without any compile error.
 */
package app.payment.card

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.card.validation.DomainCardValidatorImpl
import app.creditcard.FetchCreditCardUseCase
import app.payment.PaymentMethodRepository
import app.payments.viewmodel.EditCardViewModel
import app.savecard.SaveCreditCardUseCase
import app.ui.utils.UiUtils
import com.belronex.core.domain.model.payment.DomainCard
import countries.AvailableCountriesProvider
import app.locale.PostalCodeLookupUseCaseImpl

/**
 * Edit card view model that takes its dependencies under the names [CardViewModel] passes them
 * by and hands them to EditCardViewModel; resets after saving a card.
 */
abstract class EmptyCardViewModel protected constructor(
    application: Application,
    trackingDelegate: TrackEventDelegateUseCaseImpl,
    fetchCreditCard: FetchCreditCardUseCase,
    availableCountries: AvailableCountriesProvider,
    uiUtils: UiUtils,
    localeSelector: PostalCodeLookupUseCaseImpl,
    saveCardUseCase: SaveCreditCardUseCase,
    saveCardInitiatedFromBookingUseCase: PaymentMethodRepository?,
    cardValidator: DomainCardValidatorImpl,
    editCardDismissAltRef: () -> Unit,
    paymentMethodUpdatedRef: () -> Unit,
) : EditCardViewModel(
    application = application,
    trackEventDelegateUseCase = trackingDelegate,
    fetchCreditCardUseCase = fetchCreditCard,
    availableCountriesProvider = availableCountries,
    uiUtils = uiUtils,
    localeProvider = localeSelector,
    saveExistingCreditCardUseCase = saveCardUseCase,
    paymentMethodRepository = saveCardInitiatedFromBookingUseCase,
    cardValidator = cardValidator,
    onEditCardDismissAltRef = editCardDismissAltRef,
    onEditCardDismissRef = paymentMethodUpdatedRef,
) {
    /**
     * Order matters: EditCardViewModel.saveCard must run before reset, so that saving sees the
     * card before the state is cleared.
     */
    public override fun saveCard(card: DomainCard) {
        super.saveCard(card)
        reset()
    }
}
