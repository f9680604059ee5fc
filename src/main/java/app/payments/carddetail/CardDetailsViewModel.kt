/*
 * Drives a payment card entry form. It keeps the filtered text of each input, mirrors it into
 * Compose field models, and checks the card that subclasses build through getCard against a
 * PaymentCardValidator. setupFields must run first, through loadInitialState or reload, because it
 * builds the field models, binds their change handlers to this instance and starts loading the
 * country list into availableLocales. Each keystroke handler caps its input, updates its field and
 * validates only that part of the card. validateCard checks every part at once and writes all
 * error texts together. The selected country, found by matching the country text against
 * availableLocales, picks the postal code descriptor used for validation and the wording of the
 * postal code label and error.
 */
package app.payments.carddetail

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import app.card.validation.DomainCardValidatorImpl
import app.payment5.CardBrand
import app.di.capitalizeWords
import androidx.lifecycle.viewModelScope
import app.domain.PostalCodeDescriptor
import app.input.CardNumberFilter
import app.input.ExpiryDateFilter
import app.locale.PostalCodeLookupUseCase
import app.locale.PostalCodeLookupUseCaseImpl
import app.payment.validation.CardValidationErrorType
import app.payment.validation.CardValidationResult
import app.payment.validation.PaymentCardValidator
import app.savecard.SaveCreditCardUseCase
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.ui.ScreenViewModel
import app.ui.getStringResource
import app.ui.utils.CardTypeDetector
import app.ui.utils.UiUtils as CardTypeDetectorImpl
import app.util.retainDigitsAndSlashes
import app.util.retainDigitsAndWhitespace
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.payment.DomainCard
import countries.AvailableCountriesProvider
import countries.LocaleProvider
import androidx.compose.ui.text.input.VisualTransformation
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class CardDetailsViewModel(
    application: Application,
    internal val tracker: SaveCreditCardUseCase,
    cardValidator: DomainCardValidatorImpl,
    numberFormatter: CardTypeDetectorImpl,
    localeProvider: AvailableCountriesProvider,
    postalCodeLookup: PostalCodeLookupUseCaseImpl,
    private val backAction: () -> Unit,
) : ScreenViewModel(application) {

    /**
     * The concrete implementations passed to the constructor are not stored as properties, so the
     * methods below and subclasses reach them only through these interface types.
     */
    protected val cardValidator: PaymentCardValidator = cardValidator
    protected val numberFormatter: CardTypeDetector = numberFormatter
    internal val localeProvider: LocaleProvider = localeProvider
    internal val postalCodeLookup: PostalCodeLookupUseCase = postalCodeLookup

    /**
     * Filled on the main thread by the coroutine in setupFields and emptied by reset2;
     * findSelectedLocale searches it, so until the country load finishes no country text can match
     * and the postal code falls back to the generic descriptor and wording.
     */
    internal val availableLocales: MutableList<Locale> = mutableListOf()
    var lastCardId: String? = null
    var currentCard: DomainCard? = null
    /**
     * Hold the last accepted text; when a keystroke breaks a handler's length limit, the previous
     * value stays here and in its field.
     */
    var cardNumber: String = ""
    var expiration: String = ""
    var cvc: String = ""
    var cardholderName: String = ""
    var postalCode: String = ""
    var country: String = ""

    /**
     * postValue delivers the model later on the main thread, so value stays null until then.
     * getTitle and getSubtitle run while this base constructor is still initializing, before any
     * subclass property is set, so overrides must not rely on those properties.
     */
    val toolbarState = MutableLiveData<ToolbarModel>().also {
        it.postValue(
            ToolbarModel(
                getTitle(),
                getSubtitle(),
                IconModel(R.drawable.ic_arrow_left, onClick = RequestDismissReference(this))
            )
        )
    }
    val saveButtonState = MutableLiveData<PrimaryButtonModel>().also {
        it.postValue(
            PrimaryButtonModel(
                getStringResource(R.string.payments_screen_button_save),
                onClick = SaveSelectedReference(this)
            )
        )
    }
    /**
     * The first three fields always exist. Name, country and postal code stay null unless
     * setupFields builds them under isNameRequired or isPostalCodeEnabled, and reset2 nulls them
     * again, so every update to them uses ?.copy and does nothing while they are null.
     */
    val cardNumberField = mutableStateOf(InputFieldModel())
    val expirationField = mutableStateOf(InputFieldModel())
    val cvcField = mutableStateOf(InputFieldModel())
    val nameField = mutableStateOf<InputFieldModel?>(null)
    val countryField = mutableStateOf<InputFieldModel?>(null)
    val postalCodeField = mutableStateOf<InputFieldModel?>(null)

    abstract fun getTitle(): String
    abstract fun getSubtitle(): String
    abstract fun save()
    abstract fun saveCard(card: DomainCard)
    abstract fun getCard(): DomainCard?

    open fun hideProgress() {
        setStatus(0)
    }

    open fun onCardNumberChanged(number: String) {
        // The brand is detected from the raw input before filtering, and its maxLength caps the
        // filtered text, with kept whitespace counting toward it. With a maxLength of 16, a 17th
        // digit is refused and cardNumber keeps its 16 digits.
        val brand = numberFormatter.detectCardType(number)
        val maxLength = brand.maxLength

        cardNumber = if (number.retainDigitsAndWhitespace().length <= maxLength) {
            number.retainDigitsAndWhitespace()
        } else {
            cardNumber
        }

        cardNumberField.value = cardNumberField.value.copy(value = cardNumber)

        // getCard is built by the subclass from the current text; when it returns null, no
        // validation runs and the field keeps its errorText.
        getCard()?.let { card ->
            when (val result = cardValidator.validateNumber(card)) {
                is CardValidationResult.CardValidationSuccess -> {
                    cardNumberField.value = cardNumberField.value.copy(value = cardNumber, errorText = null)
                }
                is CardValidationResult.CardValidationError -> {
                    // A length error is not shown, and any earlier errorText is left in place. A
                    // null error list counts as no length error, so the invalid number message
                    // appears.
                    val lengthError = result.errors?.contains(CardValidationErrorType.LENGTH_VALIDATION_ERROR)
                        ?: false
                    if (!lengthError) {
                        cardNumberField.value = cardNumberField.value.copy(value = cardNumber,
                            errorText = getStringResource(R.string.payment_method_add_card_invalid_card_number))
                    }
                }
            }
        }
    }

    fun onCvcChanged(cvc: String) {
        // No digit filtering happens here; any text longer than four characters is refused and the
        // previous CVC is kept.
        this.cvc = if (cvc.length > 4) this.cvc else cvc

        cvcField.value = cvcField.value.copy(value = this.cvc)

        getCard()?.let { card ->
            if (card.brand != CardBrand.UNKNOWN) {
                val message = when (cardValidator.validateCvc(card)) {
                    is CardValidationResult.CardValidationSuccess -> null
                    is CardValidationResult.CardValidationError -> getInvalidCvcMessage()
                }
                cvcField.value = cvcField.value.copy(errorText = message)
            }
        }
    }

    /**
     * Open so a subclass can word the CVC error differently; validateCard uses the same message.
     */
    open fun getInvalidCvcMessage(): String {
        return getStringResource(R.string.payment_method_add_card_invalid_cvc)
    }

    fun onExpirationChanged(expiration: String) {
        // Only digits and slashes are kept, and anything longer than four characters is refused,
        // so "12/2" and "1226" fit but "12/26" leaves the previous text in place.
        this.expiration = if (expiration.retainDigitsAndSlashes().length < 5) {
            expiration.retainDigitsAndSlashes()
        } else {
            this.expiration
        }

        expirationField.value = expirationField.value.copy(value = this.expiration)

        getCard()?.let { card ->
            when (val result = cardValidator.validateExpiry(card)) {
                is CardValidationResult.CardValidationSuccess -> {
                    expirationField.value = expirationField.value.copy(value = this.expiration, errorText = null)
                }
                is CardValidationResult.CardValidationError -> {
                    val lengthError = result.errors?.contains(CardValidationErrorType.LENGTH_VALIDATION_ERROR)
                        ?: false
                    // An error is shown only once exactly four characters are present and the
                    // validator reported no length error; shorter input keeps whatever errorText
                    // the field had.
                    if (!lengthError && 4 == this.expiration.length) {
                        expirationField.value = expirationField.value.copy(
                            value = this.expiration,
                            errorText = getInvalidExpiryMessage()
                        )
                    }
                }
            }
        }
    }

    open fun getInvalidExpiryMessage(): String {
        return getStringResource(R.string.payment_method_add_card_invalid_expiry_date)
    }


    /**
     * Stops the save button's loading state and re-enables every built field, the card number only
     * when isCardNumberRequired. The button change goes through postValue, so it lands later on
     * the main thread.
     */
    internal fun resetFieldStates() {
        saveButtonState.postValue(saveButtonState.value?.copy(isLoading = false))
        cardNumberField.value = cardNumberField.value.copy(isEnabled = isCardNumberRequired())
        expirationField.value = expirationField.value.copy(isEnabled = true)
        cvcField.value = cvcField.value.copy(isEnabled = true)
        nameField.value = nameField.value?.copy(isEnabled = true)
        postalCodeField.value = postalCodeField.value?.copy(isEnabled = true)
        countryField.value = countryField.value?.copy(isEnabled = true)
    }

    /**
     * Overrides ScreenViewModel.reset to run the backAction given to the constructor; clearing the
     * form is done by resetForm instead.
     */
    override fun reset() {
        backAction()
    }

    /**
     * Clears the form: its fields, the loaded countries and the card being edited.
     */
    open fun resetForm() {
        reset2()
    }

    /**
     * Loads what the form shows; the add form starts empty, so by default the form is shown as
     * it is.
     */
    open fun loadData() {
        hideProgress()
    }

    /**
     * Builds the fields again and loads their data, as when the screen is first shown.
     */
    fun reload() {
        setupFields()
        loadData()
    }

    /**
     * Called with the card once it is saved; by default the card is handed on like [saveCard].
     */
    open fun onSaveSuccess(card: DomainCard) {
        saveCard(card)
    }

    /**
     * After this the optional fields are null and the others are replaced by default
     * InputFieldModel instances rather than the ones setupFields builds, so setupFields, for
     * example through reload, must run before the form is used again. The text properties such as
     * cardNumber are not cleared here.
     */
    internal open fun reset2() {
        availableLocales.clear()
        lastCardId = null
        currentCard = null
        cardNumberField.value = InputFieldModel()
        expirationField.value = InputFieldModel()
        cvcField.value = InputFieldModel()
        nameField.value = null
        countryField.value = null
        postalCodeField.value = null
    }

    internal suspend fun validateCard(card: DomainCard?): Boolean {
        // A null card fails without touching any field's errorText.
        if (card == null) return false

        // Unlike the keystroke handlers, the number, expiry and CVC checks here turn any
        // CardValidationError, length errors included, into a message, so an incomplete number
        // fails. The number is skipped when isCardNumberRequired is false.
        val cardNumberErrorMessage = if (isCardNumberRequired()) {
            when (val result = cardValidator.validateNumber(card)) {
                is CardValidationResult.CardValidationSuccess -> {
                    null
                }
                is CardValidationResult.CardValidationError -> {
                    getStringResource(R.string.payment_method_add_card_invalid_card_number)
                }
            }
        } else {
            null
        }

        val expiryErrorMessage: String? =
            when (val result = cardValidator.validateExpiry(card)) {
                is CardValidationResult.CardValidationSuccess -> {
                    null
                }
                is CardValidationResult.CardValidationError -> {
                    getInvalidExpiryMessage()
                }
            }

        val result = cardValidator.validateCvc(card)
        val cvcErrorMessage: String? =
            when (result) {
                is CardValidationResult.CardValidationSuccess -> {
                    null
                }
                is CardValidationResult.CardValidationError -> {
                    getInvalidCvcMessage()
                }
            }

        val nameErrorMessage = if (isNameRequired()) {
            when (val result = cardValidator.validatePostalCode(card)) {
                is CardValidationResult.CardValidationSuccess -> {
                    null
                }
                is CardValidationResult.CardValidationError -> {
                    getStringResource(R.string.payment_method_add_card_invalid_name)
                }
            }
        } else {
            null
        }

        // The two-element list destructures as the postal code error first and the country error
        // second.
        val (postalCodeError, countryError) = computePostalCodeAndCountryErrors(card)

        // Errors are written only after every check has run, so a null result also clears an error
        // left over from typing.
        cardNumberField.value = cardNumberField.value.copy(errorText = cardNumberErrorMessage)
        expirationField.value = expirationField.value.copy(errorText = expiryErrorMessage)
        cvcField.value = cvcField.value.copy(errorText = cvcErrorMessage)
        nameField.value = nameField.value?.copy(errorText = nameErrorMessage)
        postalCodeField.value = postalCodeField.value?.copy(errorText = postalCodeError)
        countryField.value = countryField.value?.copy(errorText = countryError)

        // True only when all six checks produced no message.
        return (
            cardNumberErrorMessage == null &&
                expiryErrorMessage == null &&
                cvcErrorMessage == null &&
                nameErrorMessage == null &&
                postalCodeError == null &&
                countryError == null
            )
    }

    protected suspend fun computePostalCodeAndCountryErrors(card: DomainCard): List<String?> {
        // With the postal code disabled, both errors are null and validateAddress is never called.
        return if (isPostalCodeEnabled()) {
            val defaultDescriptor = PostalCodeDescriptor()
            val locale = findSelectedLocale()
            // Without a matching country, the default PostalCodeDescriptor is used, so
            // country-specific address rules apply only when the country text matches a loaded
            // locale.
            val descriptor = locale?.let { postalCodeLookup.forLocale(it) } ?: defaultDescriptor

            when (val result = cardValidator.validateAddress(card, descriptor)) {
                is CardValidationResult.CardValidationSuccess -> {
                    listOf(null, null)
                }
                is CardValidationResult.CardValidationError -> {
                    // The wording follows the selected country's two-letter code: "CA" gives the
                    // combined zip/postal message, "GB" (Locale.UK) the postcode one, "US" the zip
                    // one, and any other code or no match the combined one.
                    val postalCodeError =
                        if (result.errors?.contains(CardValidationErrorType.POSTAL_CODE_VALIDATION_ERROR) == true) {
                            val locale = findSelectedLocale()
                            locale?.let {
                                when (locale.country) {
                                    Locale.CANADA.country -> {
                                        getStringResource(R.string.payment_method_add_card_address_zip_postal_invalid)
                                    }
                                    Locale.UK.country -> {
                                        getStringResource(R.string.payment_method_add_card_address_postcode_invalid)
                                    }
                                    Locale.US.country -> {
                                        getStringResource(R.string.payment_method_add_card_address_zip_invalid)
                                    }
                                    else -> {
                                        getStringResource(R.string.payment_method_add_card_address_zip_postal_invalid)
                                    }
                                }
                            } ?: getStringResource(R.string.payment_method_add_card_address_zip_postal_invalid)
                        } else {
                            null
                        }


                    // Postal code and country errors are checked independently, so one result can
                    // fill both fields.
                    val countryError =
                        if (result.errors?.contains(CardValidationErrorType.COUNTRY_VALIDATION_ERROR) == true) {
                            getStringResource(R.string.payment_method_add_card_invalid_country)
                        } else {
                            null
                        }

                    listOf(postalCodeError, countryError)
                }
            }
        } else {
            listOf(null, null)
        }
    }

    internal fun findSelectedLocale(): Locale? {
        // Compares the country field's text, ignoring case, with each locale's displayCountry,
        // which is written in the default display language; the first match wins. Typing "canada"
        // with an English default finds a locale whose displayCountry is "Canada", while a null
        // country field matches nothing.
        return availableLocales.find { it.displayCountry.equals(countryField.value?.value, ignoreCase = true) }
    }

    /**
     * Open so a subclass can format the card number differently; setupFields attaches whatever
     * this returns to the card number field.
     */
    protected open fun createCardNumberTransformation(): VisualTransformation = CardNumberFilter(numberFormatter)

    /**
     * Uses the same country codes as the postal code error: "CA" gives the postal code label, "GB"
     * the postcode label, "US" the zip code label, and everything else, including no match, the
     * combined label.
     */
    internal fun getPostalCodeLabel(): String {
        val locale = findSelectedLocale()
        return locale?.let {
            when (locale.country) {
                Locale.CANADA.country -> {
                    getStringResource(R.string.payment_method_add_card_address_label_postal_code)
                }
                Locale.UK.country -> {
                    getStringResource(R.string.payment_method_add_card_address_label_postcode)
                }
                Locale.US.country -> {
                    getStringResource(R.string.payment_method_add_card_address_label_zip_code)
                }
                else -> {
                    getStringResource(R.string.payment_method_add_card_address_label_zip_postal_code)
                }
            }
        } ?: getStringResource(R.string.payment_method_add_card_address_label_zip_postal_code)
    }

    /**
     * Subclasses override these flags. isPostalCodeEnabled and isNameRequired decide whether the
     * optional fields are built and checked, and isCardNumberRequired decides whether the number
     * field is enabled and its number validated.
     */
    protected open fun isPostalCodeEnabled() = true

    protected open fun isNameRequired() = true

    protected open fun isCardNumberRequired() = true

    /**
     * Builds the form when its screen is shown: the empty fields and the country list behind the
     * postal code field.
     */
    fun loadInitialState() {
        setupFields()
    }

    protected open fun setupFields() {
        setStatus(2)
        // Each field is rebuilt with empty text and handlers bound to this instance, replacing the
        // earlier model together with its error; only the card number is marked required.
        cardNumberField.value = InputFieldModel(
            title = getStringResource(R.string.payment_method_add_card_number_placeholder),
            value = "",
            hint = getStringResource(R.string.payment_method_add_card_number_placeholder).capitalizeWords(),
            isRequired = true,
            isEnabled = isCardNumberRequired(),
            visualTransformation = createCardNumberTransformation(),
            onValueChange = NumberChangedHandler(this)
        )

        // ExpiryDateFilter is a VisualTransformation, so it changes only how the expiry is
        // displayed and the stored text stays as typed.
        expirationField.value = InputFieldModel(
            title = getStringResource(R.string.payment_method_add_card_expiration_date_placeholder),
            value = "",
            hint = getStringResource(R.string.payment_method_add_card_expiration_date_placeholder).capitalizeWords(),
            isRequired = false,
            visualTransformation = ExpiryDateFilter(),
            onValueChange = ExpirationChangedHandler(this)
        )

        cvcField.value = InputFieldModel(
            title = getStringResource(R.string.payment_method_add_card_cvc_placeholder),
            value = "",
            hint = getStringResource(R.string.payment_method_add_card_cvc_placeholder),
            isRequired = false,
            onValueChange = CvcChangedHandler(this)
        )

        if (isNameRequired()) {
            nameField.value = InputFieldModel(
                title = getStringResource(R.string.payment_method_add_card_name_placeholder),
                value = "",
                hint = getStringResource(R.string.payment_method_add_card_name_placeholder).capitalizeWords(),
                isRequired = false,
                onValueChange = NameChangedHandler(this)
            )
        }

        if (isPostalCodeEnabled()) {
            countryField.value = InputFieldModel(
                title = getStringResource(R.string.payment_method_add_card_country_placeholder),
                value = "",
                hint = getStringResource(R.string.payment_method_add_card_country_placeholder).capitalizeWords(),
                isRequired = false,
                onValueChange = CountrySelectedHandler(this),
                onFocusChange = SearchFocusHandler(this)
            )
        }

        if (isPostalCodeEnabled()) {
            // The label is computed once here from the country field, which was just set to empty
            // text; this method does not recompute it when a country is picked later.
            postalCodeField.value = InputFieldModel(
                title = getPostalCodeLabel(),
                value = "",
                hint = getPostalCodeLabel(),
                isRequired = false,
                onValueChange = PostalCodeChangedHandler(this)
            )
        }

        // Countries load on the IO dispatcher, and the list is replaced on the main thread, where
        // findSelectedLocale reads it; ThrowableHandler gets the job's completion, including any
        // failure cause.
        viewModelScope.launch(Dispatchers.IO) {
            val locales = localeProvider.loadCountries().data

            withContext(Dispatchers.Main) {
                availableLocales.apply {
                    clear()
                    addAll(locales)
                }
            }
        }.invokeOnCompletion(ThrowableHandler(this))

        // Runs right after the load is launched, without waiting for the countries to arrive.
        hideProgress()
    }

    companion object {
        // Turns the two-digit year of a four-character expiry (MMYY) into a full year.
        @JvmStatic
        fun parseExpiryYear(expiry: String?): Int? {
            // For example, "0927" takes "27" and returns 2027; null, any length other than four,
            // or non-numeric year characters such as "12/2" give null.
            if (expiry != null && expiry.length == 4) {
                val longYear = expiry.substring(2, 4)

                return longYear.toIntOrNull()?.let { number ->
                    number + 2000
                }
            }

            return null
        }
    }
}
