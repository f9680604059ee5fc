/*
 * Edits a saved card's expiry and CVC. loadData fetches the card for paymentMethodId off the main
 * thread, fills the form with a masked number, the expiry and the CVC, validates it and only then
 * sets loaded. saveCard validates the given card; if it is valid, onSaveSuccess stores its id
 * through the optional repository and runs the callback held in onSaveFailed when that job ends.
 * The number and name are not required and the postal code is disabled. getCard rebuilds a card
 * only from the id, expiry, CVC and loaded brand, and the loaded flag switches the invalid-CVC and
 * invalid-expiry wording.
 */
package app.payments.viewmodel

import android.app.Application
import androidx.compose.ui.text.input.VisualTransformation
import androidx.lifecycle.viewModelScope
import app.payments.carddetail.CardDetailsViewModel
import com.belronex.core.domain.model.payment.DomainCard
import com.apcurium.MK.ACTaxi.R
import app.analytics.events.EditPaymentMethodFailedEvent
import app.analytics.events.EditPaymentMethodSucceededEvent
import app.analytics.events.EditPaymentMethodViewedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.getStringResource as stringResource
import app.ui.trackAsync
import app.payment5.CardBrand
import state.Result
import state.Status
import app.analytics4.TrackEventDelegateUseCaseImpl as TrackEventDelegateUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.card.validation.DomainCardValidatorImpl
import app.creditcard.FetchCreditCardUseCase
import app.creditcard.FetchCreditCardUseCaseImpl
import app.payment.PaymentMethodRepository as CardSaver
import app.savecard.SaveCreditCardUseCase
import app.savecard.SaveExistingCreditCardOnCurrentBookingUseCase
import app.ui.utils.UiUtils
import countries.AvailableCountriesProvider
import app.locale.PostalCodeLookupUseCaseImpl as LocaleProvider

abstract class EditCardViewModel : CardDetailsViewModel {
    /**
     * While null, loadData goes straight to the ERROR status and getCard returns null.
     */
    var paymentMethodId: String? = null
    /**
     * Stays false through the validation that loadData runs right after filling the form, then
     * becomes true; reset puts it back to false.
     */
    var loaded = false
    private val cardRepository: FetchCreditCardUseCase
    /**
     * Nullable because the first constructor passes null; in that case onSaveSuccess stores
     * nothing but still runs the completion callback.
     */
    private val cardSaver: CardSaver?
    private val analytics: TrackEventDelegateUseCase
    /**
     * Runs when the store job started by onSaveSuccess completes, whether that job finished
     * normally, threw or was cancelled.
     */
    private val onSaveFailed: () -> Unit

    /**
     * Delegates with the arguments reordered into the second constructor's order and a null
     * repository; cardDetails becomes the back action and onSaveFailed becomes the after-save
     * callback.
     */
    constructor(
        application: Application,
        saveCardUseCase: SaveExistingCreditCardOnCurrentBookingUseCase,
        suggestions: DomainCardValidatorImpl,
        iconsMeta: UiUtils,
        cardIcons: AvailableCountriesProvider,
        recentCards: LocaleProvider,
        cardDetails: () -> Unit,
        cardType: FetchCreditCardUseCaseImpl,
        analytics: TrackEventDelegateUseCaseImpl,
        onSaveFailed: () -> Unit
    ) : this(
        application,
        analytics,
        cardType,
        cardIcons,
        iconsMeta,
        recentCards,
        saveCardUseCase,
        null,
        suggestions,
        cardDetails,
        onSaveFailed
    )

    /**
     * The parameter names are the ones the callers pass by name: [onEditCardDismissAltRef] is the
     * screen's back action, [onEditCardDismissRef] runs once a saved card is stored (taken as the
     * router's bound reference types it, whatever it returns).
     */
    constructor(
        application: Application,
        trackEventDelegateUseCase: TrackEventDelegateUseCaseImpl,
        fetchCreditCardUseCase: FetchCreditCardUseCase,
        availableCountriesProvider: AvailableCountriesProvider,
        uiUtils: UiUtils,
        localeProvider: LocaleProvider,
        saveExistingCreditCardUseCase: SaveCreditCardUseCase,
        paymentMethodRepository: CardSaver?,
        cardValidator: DomainCardValidatorImpl,
        onEditCardDismissAltRef: () -> Unit,
        onEditCardDismissRef: () -> Any?
    ) : super(
        application,
        saveExistingCreditCardUseCase,
        cardValidator,
        uiUtils,
        availableCountriesProvider,
        localeProvider,
        onEditCardDismissAltRef
    ) {
        this.cardRepository = fetchCreditCardUseCase
        this.cardSaver = paymentMethodRepository
        this.analytics = trackEventDelegateUseCase
        // The lambda adapts a callback that returns any value to this Unit-returning field, and
        // its result is discarded.
        this.onSaveFailed = { onEditCardDismissRef() }
    }

    /**
     * No transformation is applied, because loadData already inserts the brand's spaces into the
     * masked number it sets.
     */
    override fun createCardNumberTransformation(): VisualTransformation {
        return VisualTransformation.None
    }

    override fun getTitle(): String {
        return stringResource(R.string.onboarding_update_your_saved_card_page_title)
    }

    override fun getSubtitle(): String {
        return stringResource(R.string.onboarding_update_your_saved_card_page_explainer)
    }

    /**
     * The id and flag are cleared after the base reset, so a later load starts again with the
     * update-card error wording.
     */
    override fun reset() {
        super.reset()
        paymentMethodId = null
        loaded = false
    }

    override fun isPostalCodeEnabled(): Boolean {
        return false
    }

    override fun loadData() {
        paymentMethodId?.let { id ->
            viewModelScope.launch(Dispatchers.Default) {
                val result = cardRepository.fetchCreditCard(id)
                if (result is Result.Success) {
                    val card = result.data
                    // The fetched card is kept so that getCard can reuse its brand when rebuilding
                    // the card from the form.
                    currentCard = card
                    val brand = card.brand
                    // Only the last four digits are known, the rest of the number is masked
                    val numberLast4 = (card.last4 ?: "").padStart(brand.numberLength, '*')
                    // Spaces are inserted from the highest index down so that earlier inserts
                    // don't shift later positions. For a brand of length 16 with indices 4, 8 and
                    // 12, last4 "4242" gives "**** **** **** 4242", and a null last4 gives only
                    // asterisks.
                    val cardNumber = StringBuilder(numberLast4).apply {
                        brand.spaceIndices.reversed().forEach {
                            // An index at or past the string's end is skipped, so no trailing
                            // space is added.
                            if (numberLast4.length > it) {
                                insert(it, " ")
                            }
                        }
                    }.toString()
                    onCardNumberChanged(cardNumber)
                    val expiryParts = arrayOf(card.expMonth, card.expYear)
                    // Expiry is built only when both parts exist: month 7 and year 2027 give
                    // "0727", while month 12 gives "1227".
                    val expiry = if (expiryParts.all { it != null }) {
                        val parts = expiryParts.filterNotNull()
                        "%02d%02d".format(parts[0], parts[1] % 100)
                    } else {
                        null
                    }
                    // A missing expiry or CVC is passed on as an empty string.
                    onExpirationChanged(expiry ?: "")
                    onCvcChanged(card.cvc ?: "")
                    setStatus(Status.READY)
                    // Validated straight after loading, before loaded is set, so inline error
                    // messages still use the update-card wording during this validation.
                    validateCard(getCard())
                    loaded = true
                } else if (result is Result.Error) {
                    setStatus(Status.ERROR)
                }
            }
        } ?: run {
            setStatus(Status.ERROR)
        }
    }

    override fun isNameRequired(): Boolean {
        return false
    }

    override fun isCardNumberRequired(): Boolean {
        return false
    }

    /**
     * Stores the id that loadData and getCard read, then calls reload.
     */
    fun selectPaymentMethod(paymentMethodId: String) {
        this.paymentMethodId = paymentMethodId
        reload()
    }

    override fun refresh() {
        trackAsync(analytics, EditPaymentMethodViewedEvent)
    }

    override fun save() {
        trackAsync(analytics, EditPaymentMethodFailedEvent)
    }

    /**
     * The store runs on Dispatchers.Default only when cardSaver is non-null. The completion
     * handler fires even when cardSaver is null or the store throws.
     */
    override fun onSaveSuccess(card: DomainCard) {
        trackAsync(analytics, EditPaymentMethodSucceededEvent)
        viewModelScope.launch(Dispatchers.Default) {
            cardSaver?.store(card.id)
        }.invokeOnCompletion {
            onSaveFailed()
        }
    }

    /**
     * Takes the card as the one being edited and, once it passes the form's validation (whose
     * inline errors show on the fields), finishes the save through [onSaveSuccess].
     */
    override fun saveCard(card: DomainCard) {
        currentCard = card
        viewModelScope.launch(Dispatchers.Default) {
            // This runs on Dispatchers.Default, so onSaveSuccess and its analytics event also
            // start from that coroutine.
            if (validateCard(card)) {
                onSaveSuccess(card)
            }
        }
    }

    override fun onCardNumberChanged(number: String) {
        // Only the text changes; copy keeps the field's other state and no validation runs here.
        cardNumberField.value = cardNumberField.value.copy(value = number)
    }

    override fun getCard(): DomainCard? {
        // With no selected id there is no card to build, so validation and saving get null.
        val paymentMethodId = paymentMethodId ?: return null
        val expiry = expiration
        // The month is read only from a four-character expiry, so "0727" gives 7 and any other
        // length gives null.
        val month = if (expiry != null && expiry.length == 4) expiry.substring(0, 2).toIntOrNull() else null
        val year = CardDetailsViewModel.parseExpiryYear(expiration)
        // The brand falls back to UNKNOWN until a card has been loaded into currentCard.
        val brand = currentCard?.brand ?: CardBrand.UNKNOWN
        return DomainCard(
            id = paymentMethodId,
            expMonth = month,
            expYear = year,
            cvc = cvc,
            brand = brand
        )
    }

    override fun getInvalidCvcMessage(): String {
        // Because loaded is false during the validation in loadData, errors from that first pass
        // use the update-card wording, and later errors use the base message.
        return if (loaded) {
            super.getInvalidCvcMessage()
        } else {
            stringResource(R.string.onboarding_update_your_saved_card_page_inline_error)
        }
    }

    override fun getInvalidExpiryMessage(): String {
        // This uses the same loaded switch as the CVC message, with the expiry-specific
        // update-card wording.
        return if (loaded) {
            super.getInvalidExpiryMessage()
        } else {
            stringResource(R.string.onboarding_update_your_saved_card_page_inline_error_expiry_date)
        }
    }
}
