/*
 * Drives the post-trip tip screen. It loads a booking, either the current one or one from history
 * by id, and builds preset tip options that suit the booking's tip type. It then folds the
 * booking's driver, pricing and the chosen amount into the single uiState flow. User input arrives
 * through onTipSelected, onTipAmountChanged and onConfirm. Payment goes through processTipPayment
 * or finishGooglePayPayment: success moves the screen to the thank-you stage, and failure posts a
 * dialog on events. load must run first, because until a booking arrives tipOptions is empty,
 * currencyType is CURRENCY and payment posts the generic error.
 */
package app.tip

import android.app.Application
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.booking.bindings.RideRatingRef
import app.booking.bindings.TipPostTripSuspendLambda
import app.booking.bindings.TipPostTripSuspendLambda2
import app.booking.bindings.TipPostTripSuspendLambdaOne
import booking.model.DomainBooking
import app.booking.elnovia.BaseElnoViaViewModel
import cancellation.CancelBookingUseCase
import app.formatting.BookingRepository as FetchBookingUseCase
import network.NetworkStatus as RideStateProvider
import bookingstate.BookingRepository as ElnoViaUseCase
import app.configuration.ConfigurationRepository
import androidx.lifecycle.viewModelScope
import app.error.AppError
import app.fees.FeeMessageProviderImpl
import app.formatting.CurrencyPriceFormatter
import app.formatting.IntegerFormatter as IntFormatterImpl
import app.formatting.DecimalPriceFormatter as PriceFormatterImpl
import app.history2.FetchHistoryDetailsUseCaseImpl
import app.payment.googlepay.GooglePayRepositoryImpl
import navigation.FlowLauncher as IBookingUtilities
import app.analytics4.TrackAnalyticsEventUseCase as ITrackingUseCase
import app.payment5.GooglePayPayment
import app.tip2.Tip as DomainTip
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import app.payment7.PaymentMethodFormatterImpl
import app.storage.PreferenceStorage as PreferencesRepository
import app.pricing.AmountType
import app.pricing.AmountType.CURRENCY
import app.pricing.AmountType.PERCENTAGE
import app.ui.getFormattedString
import app.ui.getStringResource
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import app.util.Event
import androidx.lifecycle.MutableLiveData
import com.belronex.passengerapp.DialogEvent
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.DuplicatePaymentError
import com.belronex.passengerapp.GenericDialogErrorEvent
import com.belronex.passengerapp.NorvaTixPaymentDeclinedError
import com.belronex.passengerapp.NorvaTixPaymentMethodNotAllowedError
import com.belronex.passengerapp.TipAmountTooLowError
import com.belronex.passengerapp.toDialogEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.Result

class TipPostTripViewModel(
    application: Application,
    elnoViaUseCase: ElnoViaUseCase,
    fetchBooking: FetchBookingUseCase,
    cancelBooking: CancelBookingUseCase,
    trackElnoViaAnalyticsEvent: TrackElnoViaAnalyticsEventUseCaseImpl,
    rideTipProviderUseCase: TipPostTripSuspendLambda,
    sendRideTipPaymentTip: RideRatingRef,
    updateRideTipUseCase: TipPostTripSuspendLambdaOne,
    private val amountFormatter: CurrencyPriceFormatter,
    private val wholeAmountFormatter: IntFormatterImpl,
    private val priceFormatter: PriceFormatterImpl,
    private val uploadOrderUsecase: TipPostTripSuspendLambda2,
    rideStateProvider: RideStateProvider,
    private val paymentHelper: PaymentMethodFormatterImpl,
    private val googlePayRepository: GooglePayRepositoryImpl,
    internal val bookingHelper: IBookingUtilities,
    private val tipHelper: FeeMessageProviderImpl,
    private val bookingRepository: FetchHistoryDetailsUseCaseImpl,
    private val preferencesRepository: PreferencesRepository,
    private val trackingService: ITrackingUseCase,
    private val configurationRepository: ConfigurationRepository,
) : BaseElnoViaViewModel(
    application,
    trackElnoViaAnalyticsEvent,
    cancelBooking,
    elnoViaUseCase,
    fetchBooking,
    rideStateProvider,
    amountFormatter,
    uploadOrderUsecase,
    sendRideTipPaymentTip,
    updateRideTipUseCase,
    rideTipProviderUseCase,
) {

    /**
     * The single state the screen observes. Every change goes through update, so writes from the
     * IO and Main coroutines each apply to the latest value.
     */
    val uiState: MutableStateFlow<TipScreenState> = MutableStateFlow(TipScreenState())
    /**
     * validateTip refuses tips strictly below this value, so exactly 1.0 passes.
     */
    private val minimumTipAmount: Double = 1.0
    private var isGooglePayReady = false
    /**
     * The booking loaded last. A later load failure leaves it in place, so payment and dismissal
     * still use it.
     */
    private var currentBooking: DomainBooking? = null
    /**
     * Kept so that onRetry repeats the same kind of load; null means the current booking.
     */
    private var requestedBookingId: String? = null
    /**
     * Decides the preset values and how their labels are formatted. It stays CURRENCY until a
     * loaded booking says otherwise.
     */
    internal var currencyType: AmountType = CURRENCY
    var tipOptions: List<Tip> = emptyList()
    /**
     * The amount to pay. 0.0 means nothing is chosen, and withBookingValues then shows an empty
     * amount text.
     */
    internal var selectedTipAmount: Double = 0.0
    internal var selectedTip: Tip? = null

    /**
     * Launched on viewModelScope, so the history fetch runs on its main dispatcher, while the
     * current-booking fetch switches itself to IO.
     */
    fun load(bookingId: String?) {
        requestedBookingId = bookingId
        viewModelScope.launch {
            isGooglePayReady = configurationRepository.isDeliveryEnabled()
            if (bookingId == null) {
                fetchCurrentBooking()
            } else {
                fetchBookingFromHistory(bookingId)
            }
        }
    }

    private fun fetchCurrentBooking() {
        // The fetch runs on IO. onBookingLoaded then updates the state from that thread, and its
        // own refresh hops back to Main.
        viewModelScope.launch(Dispatchers.IO) {
            when (val bookingResult = fetchBooking()) {
                is Result.Success -> {
                    onBookingLoaded(bookingResult)
                }

                is Result.Failure -> {
                    clearBookingState()
                }
            }
        }
    }

    /**
     * Refreshes the derived values first, then sets isLoading. Both branches keep the current tip
     * stage, so a reload after paying stays on the thank-you screen.
     */
    internal fun setLoadingState(isRefreshing: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        uiState.update(::withBookingValues)
        when (uiState.value.tipState) {
            TipStage.THANK_YOU -> uiState.update {
                it.copy(
                    tipState = TipStage.THANK_YOU,
                    isLoading = isRefreshing
                )
            }

            else -> uiState.update { it.copy(isLoading = isRefreshing) }
        }
    }

    /**
     * Order matters: currencyType must be set before the presets are built, because
     * createTipOption reads it to label each one. For example, a PERCENTAGE booking gets 5, 10, 15
     * and 20 labelled as whole counts. A booking with no tip amount falls back to CURRENCY and
     * gets 1, 3, 5 and 10 labelled as prices.
     */
    fun onBookingLoaded(bookingResult: Result.Success<DomainBooking>) {
        currentBooking = bookingResult.data
        // the preset percentages are worked out on this booking's price (SelectTipAction)
        booking = currentBooking
        currencyType = currentBooking?.tip?.monetaryAmount?.type ?: CURRENCY
        // An AmountType other than these two keeps the presets built before, which are empty on a
        // first load.
        tipOptions = when (currencyType) {
            CURRENCY -> listOf(
                createTipOption(1.0),
                createTipOption(3.0),
                createTipOption(5.0),
                createTipOption(10.0)
            )
            PERCENTAGE -> listOf(
                createTipOption(5.0),
                createTipOption(10.0),
                createTipOption(15.0),
                createTipOption(20.0)
            )
            else -> tipOptions
        }
        // Every successful load allows tipping again, which also undoes an earlier
        // clearBookingState.
        uiState.update { it.copy(isTipAllowed = true) }
        setLoadingState(false)
    }
    /**
     * [state] with what the screen draws from this view model: the tip options, the chosen amount
     * and, once loaded, the booking's driver, fare summary (its total in bold, with the fees link
     * when it has fees), fee explanations, card, trip number and date.
     */
    private fun withBookingValues(state: TipScreenState): TipScreenState {
        // currentTipAmount stays empty for 0.0 or a negative amount, so a cleared field shows no
        // price.
        val chosen = state.copy(tipsList = tipOptions, tipType = currencyType,
            currentTipAmount = selectedTipAmount.takeIf { it > 0.0 }?.let { amountFormatter.formatPrice(it) }.orEmpty())
        // Before any booking loads, only the tip fields are filled, and the booking fields keep
        // the values already in the state.
        val loaded = currentBooking ?: return chosen
        val pricing = loaded.pricing
        // Builds a row only for a positive amount: a null, 0.0 or negative amount gives null, and
        // listOfNotNull drops it. For example, fare 12.0, no booking fees and additional fees of
        // 0.0 give only the fare row, plus the total.
        val row = { title: Int, amount: Double? -> amount?.takeIf { it > 0.0 }?.let { PaymentDetails(getStringResource(title), priceFormatter.formatPrice(it)) } }
        val summary = listOfNotNull(
            row(R.string.receipt_fare_amount_title, pricing?.fare),
            row(R.string.receipt_detail_booking_fees, pricing?.bookingFees?.currencyAmount),
            row(R.string.receipt_additional_fees_amount_title, pricing?.additionalFees),
            pricing?.totalPrice?.let {
                // Unlike the other rows, the total is shown whenever it is present, even when it
                // is zero.
                PaymentDetails(getStringResource(R.string.ride_summary_total), priceFormatter.formatPrice(it), bold = true, howFeesWorkVisible = pricing.hasFees())
            },
        )
        return chosen.copy(
            driverName = loaded.driver?.firstName ?: loaded.driver?.name.orEmpty(),
            driverImageUrl = loaded.driver?.pictureUrl,
            paymentDetails = summary,
            cardName = paymentHelper.format(loaded.paymentMethod, true).orEmpty(),
            dispatchId = loaded.dispatchId.orEmpty(),
            date = loaded.createdDate?.let { DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(it) }.orEmpty(),
            howFeesWork = pricing?.let { tipHelper.getFeeMessages(it) },
        )
    }

    /**
     * For example, 0.5 posts the low-tip dialog with the minimum formatted as a price and disables
     * the send button, while 1.0 or more only enables it. The button state is written on every
     * call, so a valid amount enables it again.
     */
    fun validateTip(double: Double) {
        val isTipAmountTooLow = double < minimumTipAmount
        if (isTipAmountTooLow) {
            val error = getFormattedString(
                R.string.ride_summary_error_low_tip_payment_message,
                amountFormatter.formatPrice(minimumTipAmount)
            )

            events.postValue(Event(TipAmountTooLowError(error)))
        }
        uiState.update { it.copy(isSendTipButtonEnabled = !isTipAmountTooLow) }
    }

    /**
     * The label depends on the current currencyType. CURRENCY gives a price, and PERCENTAGE gives
     * the amount truncated to a whole count, so 12.9 would show as 12. Any other type gives an
     * empty label. Every option starts unselected.
     */
    private fun createTipOption(value: Double): Tip {
        return Tip(
            amount = value,
            name = when (currencyType) {
                CURRENCY -> amountFormatter.formatPrice(value)
                PERCENTAGE -> wholeAmountFormatter.formatCount(value.toInt()).orEmpty()
                else -> ""
            },
            isSelected = false
        )
    }


    /**
     * Success moves straight to the thank-you stage, and postPaymentError maps a failure to a
     * dialog. Only tipState is written here.
     */
    suspend fun finishGooglePayPayment(paymentResult: GooglePayPayment) {
        when (val result =
            googlePayRepository.finishPayment(googlePayPayment = paymentResult)) {
            is state.Result.Success -> {
                uiState.update { it.copy(tipState = TipStage.THANK_YOU) }
            }

            is state.Result.Failure -> postPaymentError(result.error)
        }
    }

    /**
     * Pays the selected tip (always a currency amount) on the loaded booking. With Google Pay the
     * sheet opens and the payment ends in [finishGooglePayPayment]; otherwise the backend's answer
     * moves the screen to the thank-you stage or posts the payment error. Without a loaded booking
     * the generic error is posted.
     */
    internal suspend fun processTipPayment() {
        val booking = currentBooking
        if (booking == null) {
            uiState.update { it.copy(isLoadingCapturingTip = false) }
            postPaymentError(null)
            return
        }
        // selectedTipAmount is used as it stands. This method does not check it against the
        // minimum.
        val tip = DomainTip(DomainMonetaryAmount(CURRENCY, selectedTipAmount))
        when (val result = googlePayRepository.processTipPayment(booking, tip)) {
            // A null result changes no state, isLoadingCapturingTip included.
            null -> Unit
            is state.Result.Success -> uiState.update {
                it.copy(tipState = TipStage.THANK_YOU, isLoadingCapturingTip = false)
            }
            is state.Result.Failure -> {
                uiState.update { it.copy(isLoadingCapturingTip = false) }
                postPaymentError(result.error)
            }
        }
    }

    /**
     * Maps the known backend error codes to their own dialogs. A null error, as for a missing
     * booking, or any other code gets the generic dialog.
     */
    private fun postPaymentError(error: AppError?) {
        val errorEvent = when {
            error?.code == "PAYMENT_METHOD_NOT_ALLOWED" -> toDialogEvent(error) { NorvaTixPaymentMethodNotAllowedError }
            error?.code == "DUPLICATE_PAYMENT" -> toDialogEvent(error) { DuplicatePaymentError }
            error?.code == "PAYMENT_DECLINED" -> toDialogEvent(error) { NorvaTixPaymentDeclinedError }
            else -> GenericDialogErrorEvent()
        }

        // postValue lets this run from background coroutines, and LiveData delivers the event on
        // the main thread.
        events.postValue(Event(errorEvent))
    }

    /**
     * clearBookingState runs first, so tipping is hidden even when no booking was ever loaded and
     * nothing gets stored.
     */
    fun saveDeniedBookingId() {
        clearBookingState()
        // The id is written under a fixed preference key. With no loaded booking, nothing is
        // written.
        currentBooking?.bookingId?.let { orderId ->
            preferencesRepository.putString(
                "LAST_DENIED_TIP_POST_TRIP_BOOKING_ID",
                orderId,
                null
            )
        }
    }

    /**
     * Handles outcomes the same way as fetchCurrentBooking, but for a booking found by id in the
     * trip history. It suspends in the caller's coroutine rather than launching its own.
     */
    suspend fun fetchBookingFromHistory(bookingId: String) {


        when(val bookingResult = bookingRepository.fetchBookingHistoryDetails(bookingId)) {
            is Result.Success -> {
                onBookingLoaded(bookingResult)
            }

            is state.Result.Failure -> {
                clearBookingState()
            }
        }
    }

    /**
     * A preset tip was picked by its amount; an amount that matches no preset changes nothing.
     */
    fun onTipSelected(amount: Double) {
        // Presets are matched by exact Double equality, so 5.0 selects the 5.0 preset while
        // 5.000001 selects nothing.
        tipOptions.firstOrNull { it.amount == amount }?.let { SelectTipAction(this).invoke(it) }
    }

    /**
     * The chosen tip goes on to its confirmation.
     */
    fun onConfirm() {
        ConfirmTipAction(this).invoke()
    }

    /**
     * A custom amount was typed in: it replaces any preset, and is checked against the minimum.
     */
    fun onTipAmountChanged(amount: String) {
        // Empty or unparseable text counts as 0.0, so clearing the field disables sending and
        // posts the low-tip dialog. For example, "2.5" gives 2.5 and enables sending, while "abc"
        // gives 0.0.
        selectedTipAmount = amount.toDoubleOrNull() ?: 0.0
        // Presets are unmarked, so a typed amount and a highlighted preset never show together.
        tipOptions = tipOptions.map { it.copy(isSelected = false) }
        // Pushes the unmarked presets and the new amount text into uiState.
        setLoadingState(false)
        validateTip(selectedTipAmount)
    }

    /**
     * Loads the booking of the tip again, after a failure.
     */
    fun onRetry() {
        // A null id repeats the current-booking path, and load also reads the configuration flag
        // again.
        load(requestedBookingId)
    }

    /**
     * The dialogs of the tip screen: the screen shows them as its error dialogs.
     */
    internal val events: MutableLiveData<Event<DialogEvent>>
        get() = errorDialogEvents

    /**
     * The booking could not be read: loading stops and tipping is not offered, so the screen shows
     * the trip summary with its retry. The booking read last is kept.
     */
    internal fun clearBookingState() {
        // Only the flags change. currentBooking and the presets stay, which lets
        // saveDeniedBookingId still read the booking id after calling this.
        uiState.update { it.copy(isLoading = false, isTipAllowed = false) }
    }

    /**
     * Leaving the tip screen, from any stage: the booking is remembered as one the passenger was
     * already asked about, so the screen is not offered again for it, and the screen is closed.
     */
    fun onDismissClick() {
        // saveDeniedBookingId also hides tipping in uiState before the screen is asked to close.
        saveDeniedBookingId()
        requestDismiss()
    }

    /**
     * The back and close buttons leave the screen as dismissing it does.
     */
    fun onBackClick() {
        onDismissClick()
    }
}
