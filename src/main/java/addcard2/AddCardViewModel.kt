/*
 * Backs the add-card screen: it builds a DomainCard from the form fields, keeps the card given to
 * saveCard in currentCard, and polls the payment repository until a newly added method is listed.
 * Injected implementations are re-exposed under their interface types for screens such as
 * BaseAddCardActivity. The verification counter persists across calls, and only reset or resetForm
 * set it back to zero.
 */
package addcard2

import android.app.Application
import app.analytics.events.AddPaymentMethodViewedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.card.validation.DomainCardValidatorImpl
import app.di.capitalizeWords
import addcard.AddCardUseCase as NumberFormatter
import app.locale.DeviceLocaleProvider
import app.payment.confirm.ConfirmPaymentMethodUseCase
import app.payment.confirm.ConfirmStripePaymentMethodUseCaseImpl
import app.payment6.PaymentRepository
import app.payment6.PaymentRepositoryImpl
import app.payments.carddetail.CardDetailsViewModel
import app.ui.getStringResource
import app.ui.trackAsync
import app.ui.utils.CardTypeDetector
import app.ui.utils.UiUtils
import app.util.removeWhitespaceAndDashes
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.payment.DomainCard
import countries.AvailableCountriesProvider
import state.Result

/**
 * The lambda given to the base class calls addCardDismissAltRef, while onDismiss below calls
 * addCardDismissRef, so the two dismiss paths stay separate.
 */
abstract class AddCardViewModel internal constructor(
    application: Application,
    paymentRepository: PaymentRepositoryImpl,
    trackEventDelegateUseCase: TrackEventDelegateUseCaseImpl,
    availableCountriesProvider: AvailableCountriesProvider,
    uiUtils: UiUtils,
    localeProvider: DeviceLocaleProvider,
    addCardUseCase: NumberFormatter,
    cardValidator: DomainCardValidatorImpl,
    confirmPaymentMethod: ConfirmStripePaymentMethodUseCaseImpl,
    addCardDismissAltRef: () -> Any?,
    addCardDismissRef: () -> Any?
) : CardDetailsViewModel(application, addCardUseCase, cardValidator, uiUtils, availableCountriesProvider, localeProvider, { addCardDismissAltRef() }) {

    // The constructor's parameter names are the ones its callers pass by name; the dismiss
    // callbacks are taken as the routers' bound references type them, whatever they return.
    val onDismiss: () -> Unit = { addCardDismissRef() }
    val paymentMethodsRepository: PaymentRepository = paymentRepository
    val cardTypeDetector: CardTypeDetector = uiUtils
    val redirectHandler: ConfirmPaymentMethodUseCase = confirmPaymentMethod
    val store: TrackAnalyticsEventUseCase = trackEventDelegateUseCase

    // Counts the fetches spent by verifyAddedPaymentMethod; once it reaches 2, later calls fetch
    // nothing until reset or resetForm runs.
    private var verificationAttempts = 0

    override fun getTitle() =
            getStringResource(R.string.add_card_screen_title).capitalizeWords()

    override fun getSubtitle() =
            getStringResource(R.string.add_card_screen_subtitle)

    override fun save() {
        // no-op
    }

    override fun saveCard(card: DomainCard) {
        // BaseAddCardActivity later passes this stored card's id to the confirmation use case.
        currentCard = card
    }

    // Refetches the payment methods until the added one is listed or two attempts have been used up
    suspend fun verifyAddedPaymentMethod(paymentMethodId: String?) {
        // Example: two fetches without a match leave the counter at 2, so the next call returns at
        // once; a match on the first fetch leaves it at 0. A failed fetch uses up an attempt, just
        // as a missing id does.
        if (verificationAttempts >= 2) return
        do {
            val paymentMethodsResult = paymentMethodsRepository.fetchPaymentMethods()
            if (paymentMethodsResult is Result.Success) {
                if (paymentMethodsResult.data.any { it.id == paymentMethodId }) return
            }
            verificationAttempts++
        } while (verificationAttempts < 2)
    }

    override fun reset() {
        super.reset()
        verificationAttempts = 0
    }

    override fun resetForm() {
        super.resetForm()
        verificationAttempts = 0
    }

    override fun refresh() {
        trackAsync(store, AddPaymentMethodViewedEvent)
    }

    // The id is always the literal "card". The number is stripped of spaces and dashes before
    // brand detection. The expiry month is read only from a four-character expiration, so "0427"
    // gives 4 and anything else gives null. A postal code of " k1a 0b1 " becomes "K1A 0B1", and
    // country is null when no locale is selected.
    override fun getCard() = with(this) {
        DomainCard(
            id = "card",
            number = cardNumber.removeWhitespaceAndDashes(),
            expMonth = expiration?.takeIf { it.length == 4 }?.substring(0, 2)?.toIntOrNull(),
            expYear = parseExpiryYear(expiration),
            cvc = cvc,
            name = cardholderName,
            brand = cardTypeDetector.detectCardType(cardNumber.removeWhitespaceAndDashes()),
            address = DomainAddress(
                country = findSelectedLocale()?.country,
                postalCode = postalCode.uppercase().trim()
            )
        )
    }
}
