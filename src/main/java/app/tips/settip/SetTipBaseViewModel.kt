/*
 * Base for the screens where a tip is typed in as a percentage or a currency amount. load fetches
 * the saved tip, records it as the saved type and amount, and applies its type through setTipType.
 * Each keystroke passes through onValueInput, which strips the suffix and runs the text through
 * the AmountFilter of the current type. The accepted text is stored per type and its number in
 * amount, and the field is redisplayed with a suffix or prefix. The footer's save button is
 * enabled only when isChanged finds a valid value that differs from the saved one. saveTip sends
 * amount to the saver of the current type and on success dismisses the screen; subclasses supply
 * the titles and the analytics hooks.
 */
package app.tips.settip

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import app.currency.AmountFilter
import app.currency.CurrencyAmountFilter
import app.di.capitalizeWords
import androidx.lifecycle.viewModelScope
import app.distance.DistanceSaver
import app.logging.LogTag
import app.logging.Logging
import app.util.Event
import com.belronex.passengerapp.GenericDialogErrorEvent
import state.Status
import kotlinx.coroutines.withContext
import app.filters.PercentageAmountFilter
import app.onboarding.source.OnboardingProfileSource
import app.payment.validation.CardAmountLimits
import app.pricing.AmountType
import app.pricing.AmountType.CURRENCY as AMOUNT
import app.pricing.AmountType.PERCENTAGE
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.ui.ScreenViewModel
import app.ui.getStringResource
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.PassengerAppApplication
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.Result

abstract class SetTipBaseViewModel(
    app: Application,
    tipLookup: OnboardingProfileSource,
    updatePercentageTipUseCase: DistanceSaver,
    updateCurrencyTipUseCase: DistanceSaver,
    private val logTag: LogTag,
    currencyAmountFilter: CurrencyAmountFilter,
    cardAmountLimits: CardAmountLimits,
    dismissRef: (() -> Unit)?
) : ScreenViewModel(app) {

    private val getTipUseCase: OnboardingProfileSource = tipLookup
    /**
     * The two savers of the tip: one for a percentage, one for an amount; the current type picks.
     */
    protected val percentageTipSaver: DistanceSaver = updatePercentageTipUseCase
    protected val currencyTipSaver: DistanceSaver = updateCurrencyTipUseCase
    /**
     * Decides in isChanged whether the typed percentage or amount may be saved.
     */
    protected val tipValidator: CardAmountLimits = cardAmountLimits
    private val onDismissRequested: (() -> Unit)? = dismissRef

    protected val percentageFormatter: AmountFilter = PercentageAmountFilter()
    protected val currencyFormatter: AmountFilter = currencyAmountFilter

    /**
     * The last accepted text for each type; switching type re-applies the stored text, so each
     * type keeps its own input.
     */
    protected var percentageValue: String? = null
    protected var amountValue: String? = null
    /**
     * The last loaded or saved type and number; isChanged compares against these.
     */
    protected var savedTipType: AmountType? = null
    protected var savedAmount: Double? = null
    /**
     * Number of whichever type's text was accepted last; this is the value saveTip sends.
     */
    protected var amount: Double? = null
    protected val amountInput = mutableStateOf(TextFieldValue())

    /**
     * The tip field's text and cursor, as the screen shows them.
     */
    val tipFieldValue: State<TextFieldValue>
        get() = amountInput

    /**
     * Stays null until load finishes or setTipType runs; while null, input, suffix and save
     * branches all fall through.
     */
    protected var tipType: AmountType? = null
        private set

    val toolbarState = MutableLiveData<ToolbarModel>()
    val currencySymbol = MutableLiveData<String>()
    val footerState = MutableLiveData<PrimaryButtonModel>()

    /**
     * Screen lifecycle hooks; a screen with nothing to start, stop or reset keeps these.
     */
    open fun onStart() {
    }

    open fun onStop() {
    }

    open fun onReset() {
    }

    abstract fun getTitle(): String
    abstract fun getAmountText(): String?

    /**
     * Save was pressed: every screen records it.
     */
    abstract fun trackTipSavedEvent()

    /**
     * The save failed or succeeded; screens that report these outcomes override them.
     */
    open fun trackTipSavedFailedEvent() {
    }

    open fun trackTipSavedSuccessEvent() {
    }

    /**
     * True until the first onValueInput, which reads only the newly typed character instead of the
     * whole loaded text.
     */
    private var initialInput = true

    init {
        // A symbol longer than one character keeps only its last one, e.g. "CA$" becomes "$". An
        // unknown ISO code makes Currency.getInstance throw.
        val currencyIsoCode = Currency.getInstance(getStringResource(R.string.currency_iso_code)).symbol
        if (currencyIsoCode != null) {
            currencySymbol.value = if (currencyIsoCode.length > 1) {
                currencyIsoCode[currencyIsoCode.length - 1].toString()
            } else {
                currencyIsoCode
            }
        }
        val title = getTitle()
        footerState.value = PrimaryButtonModel(
            title = title,
            isLoading = false,
            isEnabled = false,
            onClick = SaveTipRef(this),
        )
    }

    override fun requestDismiss() {
        onDismissRequested?.invoke()
    }

    /**
     * Re-applies the stored text of the new type, which also resets amount to that type's number;
     * with nothing stored yet, the value becomes "0".
     */
    fun setTipType(tipType: AmountType) {
        this.tipType = tipType

        when (tipType) {
            PERCENTAGE -> updateValueForType(percentageValue)
            AMOUNT -> updateValueForType(amountValue)
            else -> {}
        }
        onTypeChanged()

        // Save availability is recomputed after every type change.
        footerState.postValue(
            footerState.value?.copy(
                isEnabled = isChanged()
            )
        )
    }

    open fun onTipLoaded() {}

    fun load() {
        // The toolbar title is the subclass's amount text with its words capitalized; the back
        // icon dismisses the screen.
        val title = getAmountText()?.capitalizeWords()

        toolbarState.postValue(
            ToolbarModel(
                title = title,
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.ic_arrow_left,
                    onClick = { requestDismiss() }
                )
            )
        )
        setStatus(status = 2)
        viewModelScope.launch(Dispatchers.Default) {
            // Always forces a fresh fetch of the profile.
            when (val tip = getTipUseCase.fetchProfile(forceRefresh = true)) {
                is Result.Success -> {
                    // The loaded type and amount are also recorded as saved, so isChanged is false
                    // until the user edits something.
                    tipType = tip.data.monetaryAmount.type
                    amount = tip.data.monetaryAmount.amountAsType
                    savedTipType = tipType
                    savedAmount = amount

                    updateValueForType(tip.data.monetaryAmount.amountAsType.toString())
                    setStatus(status = 0)
                }
                is Result.Failure -> {
                    // On failure the screen falls back to percentages. savedTipType stays null, so
                    // isChanged then depends only on whether the input is valid.
                    tipType = PERCENTAGE

                    setStatus(status = 0)
                }
                else -> {}
            }
            // Runs after either outcome; setTipType then shows the value and sets the footer's
            // enabled flag.
            onTipLoaded()
            tipType?.let { tipType ->
                setTipType(tipType)
            }
        }
    }

    /**
     * Empty when the type is null or the currency symbol has not been set.
     */
    fun getSuffix(type: AmountType?) = when (type) {
        AmountType.CURRENCY -> currencySymbol.value ?: ""
        AmountType.PERCENTAGE -> getStringResource(R.string.generic_percentage)
        else -> ""
    }

    /**
     * Puts the suffix in place and moves the cursor to the editable end, e.g. for currency with
     * symbol "$", "2.5" becomes "$2.5" with the cursor at 4.
     */
    fun updateDisplayValue(text: String?) {
        var content = text ?: ""
        val suffix = getSuffix(tipType)

        content = when (tipType) {
            AmountType.CURRENCY -> {
                if (!content.startsWith(suffix)) {
                    // Add suffix at beginning of text
                    suffix + content
                } else {
                    content
                }
            }
            AmountType.PERCENTAGE -> {
                if (!content.endsWith(suffix)) {
                    // Add suffix at end of text
                    content + suffix
                } else {
                    content
                }
            }
            else -> content
        }

        val cursorPosition =
            if (tipType == AmountType.PERCENTAGE) content.length - 1 else content.length

        amountInput.value = TextFieldValue(
            text = content,
            selection = TextRange(cursorPosition, cursorPosition)
        )
    }

    fun isChanged(): Boolean {
        // Switching type alone counts as a change even when the number stays the same.
        val isDifferent = tipType != savedTipType || savedAmount != amount

        // A value equal to the saved one never enables save.
        if (!isDifferent) return false

        return when (tipType) {
            AmountType.CURRENCY -> {
                // The filtered amount always has a dot as its decimal separator, so it is parsed
                // in a locale that reads it so, whatever the device's locale.
                val number = amountValue?.let {
                    NumberFormat
                        .getInstance(Locale.US)
                        .parse(it)
                        ?.toDouble()
                }
                tipValidator.isValidCurrencyAmount(number)
            }
            AmountType.PERCENTAGE ->
                tipValidator.isValidPercentage(percentageValue?.toIntOrNull())

            else -> false
        }
    }

    open fun setLoading(isLoading: Boolean) {
        footerState.postValue(
            footerState.value?.copy(
                isLoading = isLoading
            )
        )
    }

    fun updateAmount(
        oldValue: String,
        newValue: String
    ): String? {
        // The upper limit comes from an integer resource; the filter gets the old and the new text
        // to decide what to accept.
        val maxValue = getApplication<PassengerAppApplication>().resources
            .getInteger(R.integer.currency_max_amount)
        val valueFiltered = currencyFormatter.filterAmount(
            maxAmount = maxValue,
            current = oldValue,
            amountText = newValue
        )
        // A rejected input, where the filter returns null, leaves the stored text, the number and
        // the display untouched.
        valueFiltered?.also { validValue ->
            amountValue = validValue
            amount = validValue.toDoubleOrNull()
            updateDisplayValue(amountValue)
        }
        // Returns the stored text, which is null if nothing has been accepted yet.
        return amountValue
    }

    fun updatePercentage(
        oldValue: String,
        newValue: String,
    ): String? {
        // Same steps as updateAmount, with the percentage limit and filter.
        val maxValue = getApplication<PassengerAppApplication>().resources
            .getInteger(R.integer.percentage_max_amount)
        val valueFiltered = percentageFormatter.filterAmount(
            maxAmount = maxValue,
            current = oldValue,
            amountText = newValue
        )
        valueFiltered?.also { validValue ->
            percentageValue = validValue
            amount = validValue.toDoubleOrNull()
            updateDisplayValue(percentageValue)
        }
        return percentageValue
    }

    open fun onTypeChanged() {
        //Do nothing
    }

    /**
     * Passes an empty old text so the content replaces the value instead of extending it; null
     * content becomes "0".
     */
    fun updateValueForType(content: String?): String? {
        return when (tipType) {
            PERCENTAGE -> updatePercentage("", content ?: "0")
            AMOUNT -> updateAmount("", content ?: "0")
            else -> null
        }
    }

    fun onValueInput(text: String) {
        var tipValue = text
        // The field still shows the loaded value at first, so only the newly typed character is
        // kept.
        if (initialInput) {
            initialInput = false

            when (tipType) {
                AmountType.CURRENCY -> {
                    // For amounts the last character becomes the first decimal digit, e.g. input
                    // "$07" becomes "0.7"; an emptied field stays empty and is reset to "0" below.
                    if (tipValue.isNotEmpty()) tipValue = "0.${tipValue.subSequence(tipValue.length - 1, tipValue.length)}"
                }
                // With the cursor before the trailing suffix, the typed character is the one
                // before the suffix, e.g. "157" followed by the suffix keeps "7"; text shorter
                // than two characters gives "0".
                AmountType.PERCENTAGE -> {
                    tipValue = try {
                        tipValue.subSequence(tipValue.length - 2, tipValue.length - 1).toString()
                    } catch (exception: StringIndexOutOfBoundsException) {
                        "0"
                    }
                }
                else -> {}
            }
        }

        // The suffix is removed from both the new and the current text before filtering.
        val inputValue = tipValue.replace(getSuffix(tipType), "")
        val currentValue = amountInput.value.text.replace(getSuffix(tipType), "")
        // An empty field resets the current type to "0".
        if (inputValue.isNotBlank()) {
            when (tipType) {
                AmountType.CURRENCY -> {
                    updateAmount(currentValue, inputValue)?.also { newAmount ->
                        updateDisplayValue(newAmount)
                    }
                }
                AmountType.PERCENTAGE -> {
                    // Only digits are kept for percentages.
                    val tipValueInt = inputValue.filter { it.isDigit() }
                    val percentage = if (currentValue != "0") {
                        updatePercentage(oldValue = currentValue, newValue = tipValueInt)
                    } else {
                        // A current value of "0" is replaced by the input instead of extended
                        updatePercentage(oldValue = "", newValue = tipValueInt)
                    }
                    percentage?.also { newPercentage ->
                        updateDisplayValue(newPercentage)
                    }
                }
                else -> {}
            }
        } else {
            when (tipType) {
                AmountType.CURRENCY -> { updateAmount(oldValue = "", newValue = "0") }
                AmountType.PERCENTAGE -> { updatePercentage(oldValue = "", newValue = "0") }
                else -> {}
            }
        }
        // Save availability is recomputed after every keystroke.
        footerState.postValue(
            footerState.value?.copy(
                isEnabled = isChanged()
            )
        )
    }

    /**
     * Saves the tip typed in, through the saver of its type. On success the saved values follow the
     * new tip and the screen is dismissed; on failure an error dialog is shown and the input stays.
     */
    fun saveTip() {
        trackTipSavedEvent()
        setLoading(true)
        // The save runs on Dispatchers.IO and reads amount only when it starts.
        viewModelScope.launch(Dispatchers.IO) {
            val value = amount
            val saver = when (tipType) {
                PERCENTAGE -> percentageTipSaver
                AMOUNT -> currencyTipSaver
                else -> null
            }
            // With no amount or no type, no saver is called and the save fails.
            val status = if (value != null && saver != null) saver.save(value) else Status.Error()
            // Loading is cleared before the outcome is handled, on either path.
            setLoading(false)
            when (status) {
                is Status.Empty -> {
                    // Status.Empty counts as success: the saved values follow the new tip, so
                    // isChanged is false again.
                    savedTipType = tipType
                    savedAmount = value
                    trackTipSavedSuccessEvent()
                    // Dismissal is switched to the main thread.
                    withContext(Dispatchers.Main) { requestDismiss() }
                }
                is Status.Error -> {
                    Logging.facade.error(logTag.of(this@SetTipBaseViewModel), "Saving the tip failed", null)
                    trackTipSavedFailedEvent()
                    // On failure the input and the saved values are kept, and an error dialog
                    // event is posted.
                    errorDialogEvents.postValue(Event(GenericDialogErrorEvent()))
                }
            }
        }
    }

    /**
     * The tip field was edited: its text goes through [onValueInput].
     */
    fun entryFieldUpdated(value: TextFieldValue) {
        onValueInput(value.text)
    }
}
