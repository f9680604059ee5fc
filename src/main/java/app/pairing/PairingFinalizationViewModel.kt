package app.pairing

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.addressfield.FareViewModel
import app.addressfield.InlineErrorViewModel
import app.analytics.events2.PairPayDismissPromptCancelSelected
import app.analytics.events2.PairPayDismissPromptViewed
import app.analytics.events2.PairPayOfferConfirmFailed
import app.analytics.events2.PairPayOfferConfirmSucceeded
import app.analytics.events2.PairPayOfferScreenViewed
import app.analytics4.TrackAnalyticsEventUseCase
import action.BookingAction
import bookingstate.BookingRepository
import app.booking2.CreateBookingUseCaseImpl
import androidx.lifecycle.viewModelScope
import app.domain.Effect
import app.driver.DriverVehicleInfoViewModel as DriverVehicleInfo
import domain.fare.Fare
import app.fare.FareDisplayFormatter
import app.payment.PaymentFetcher
import app.payment.PaymentMethodRepository
import app.payment.PaymentMethodSource
import app.payment.SetCurrentPaymentMethodUseCase
import app.payment2.NativePaymentMethodUseCase
import app.payment5.PaymentMethod2
import app.paymentmethods.PaymentMethodItemModel
import app.ui.ScreenViewModel
import app.ui.getCardBrandSmallIcon
import app.ui.getStringResource
import app.ui.getThemeDrawable
import app.ui.trackAsync
import app.util.Event
import evlarel.CellModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.BookingErrorMapper
import com.belronex.passengerapp.DefaultLoader
import com.belronex.passengerapp.DialogEvent
import com.belronex.passengerapp.DefaultErrorAction as ErrorActions
import com.belronex.passengerapp.GenericDialogErrorEvent
import com.belronex.passengerapp.PairPayOfferLoader
import com.belronex.passengerapp.PairingConfirmDismissEvent
import com.belronex.passengerapp.PairingServiceErrorEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import state.Result
import state.Status

/**
 * Manages Pair & Pay booking confirmation, payment selection, and booking placement.
 * Displays fare offer details and handles the booking result and the dismiss prompt.
 */
class PairingFinalizationViewModel internal constructor(
    application: Application,
    internal val bookingRepository: BookingRepository,
    internal val paymentRepository: PaymentMethodRepository,
    internal val navigator: TrackAnalyticsEventUseCase,
    private val paymentFetcher: PaymentFetcher,
    private val priceFormatter: FareDisplayFormatter,
    internal val goToDestination: () -> Unit,
    private val paymentMethodSource: PaymentMethodSource,
    private val bookingConfirmer: SetCurrentPaymentMethodUseCase,
    internal val onBack: () -> Unit,
    private val bookingSubmitter: CreateBookingUseCaseImpl,
    private val cardVerifier : NativePaymentMethodUseCase,
    private val onBookingConfirmed: (bookingId: String, bookingReference: String) -> Unit,
    private val onPaymentRequired: suspend () -> Unit,
    private val onCardSelected: (Effect.EditCard) -> Unit,
    internal val onAddCard: suspend () -> Unit,
    internal val onDismissFinalization: suspend () -> Unit,
) : ScreenViewModel(application) {

    /**
     * Job of the pending booking request.
     * Cleared once a booking result has been received.
     */
    internal var pendingRequest: Job? = null

    val loadingState = MutableLiveData<PairingLoadingState>()
    val riderInfo = MutableLiveData<DriverVehicleInfo>()

    /**
     * Event source for the dismiss confirmation dialog.
     */
    val screenLiveData = MutableLiveData<Event<DialogEvent>>()

    /**
     * Set only to null here, by clearSelection.
     */
    val headerText = MutableLiveData<String?>()

    /**
     * Set only to null here, by clearSelection.
     */
    val dialogLiveData = MutableLiveData<InlineErrorViewModel?>()

    val paymentStateLiveData = MutableLiveData<PaymentMethodItemModel?>()

    /**
     * Event source for fare information updates.
     * Emits fare models with pricing and display details.
     */
    val priceLiveData = MutableLiveData<FareViewModel>()

    /**
     * Event source for pairing request completion.
     * Emits once a booking request has completed.
     */
    val requestStateLiveData = MutableLiveData<Event<PairingConfirmEffect>>()

    /**
     * Currently selected payment method, null if no payment method is selected.
     * Tracks the active payment method for the current booking.
     */
    internal var selectedCard: PaymentMethod2? = null

    /**
     * Kept alongside the LiveData so a PaymentMethodClicked result can reuse the cell's onClick.
     */
    internal var paymentState: PaymentMethodItemModel? = null

    /**
     * Stores the current fare information for the order.
     * Updated when the fare is loaded.
     */
    private val priceState: FareViewModel = FareViewModel()

    /**
     * Pickup address information for the Pair & Pay order.
     */
    internal var pickupAddress: DomainAddress? = null

    /**
     * Destination address information for the Pair & Pay order.
     */
    internal var destinationAddress: DomainAddress? = null

    init {
        // Attaches the chevron drawable provider to the payment cell LiveData for the lifetime of
        // this view model.
        paymentStateLiveData.map(ChevronDrawableProvider(this))
    }

    /**
     * Loads the fare price for the Pair & Pay order from the payment fetcher.
     * Updates price display with currency formatting and accessibility description,
     * or hides the price display on error.
     */
    private suspend fun loadFare() {
        val result = paymentFetcher.fetchFare()
        when (result) {
            is Result.Failure -> {
                // Only visibility changes on failure. The label and fare text keep any earlier
                // values in the shared priceState.
                priceState.isVisible = false
                priceLiveData.postValue(priceState)
            }
            is Result.Success -> {
                // Assumes a successful result always carries a Fare. Any other type throws
                // ClassCastException.
                val fare = result.data as Fare
                val fareLabel = when (fare.type) {
                    domain.fare.FareType.FIXED -> getStringResource(R.string.pair_pay_offer_fixed_fare)
                    domain.fare.FareType.ESTIMATED -> getStringResource(R.string.pair_pay_offer_estimated_fare)
                    domain.fare.FareType.RANGE -> getStringResource(R.string.pair_pay_offer_range_fare)
                }
                // The same priceState instance is mutated and re-posted, so observers always
                // receive one shared object.
                priceState.label = fareLabel
                val formattedPrice = priceFormatter.formatFare(fare)
                priceState.estimatedFare = formattedPrice.displayValue
                priceState.isVisible = true
                priceState.contentDescriptor = priceFormatter.formatFare(fare).contentDescriptorValue
                priceLiveData.postValue(priceState)
            }
        }
    }

    /**
     * Fetches the payment method, sets it as the current one and creates the
     * UI-ready payment method model with localized strings and accessibility text,
     * then posts it to LiveData for observer consumption.
     */
    internal suspend fun loadPaymentInfo() {
        val localSelectedPayment: PaymentMethod2?
        when (val result = paymentMethodSource.fetchPaymentMethod()) {
            is Result.Failure -> {
                localSelectedPayment = null
            }
            is Result.Success -> {
                // Assumes a successful result always carries a PaymentMethod2. Any other type
                // throws ClassCastException.
                val result2 = result.data as PaymentMethod2
                // Only Status.Empty keeps the fetched method as the selection. Error and Success
                // both leave selectedCard null.
                when (bookingConfirmer.setCurrentSelectedPaymentMethod(result2)) {
                    is Status.Empty -> {
                        localSelectedPayment = result2
                    }
                    is Status.Error -> {
                        localSelectedPayment = null
                    }
                    else -> {
                        localSelectedPayment = null
                    }
                }
            }
        }
        // Assigned before the model is built, because every cell field is derived from
        // selectedCard. When it is null, the title falls back to the select-payment prompt, and
        // the subtitle, description and error stay null.
        selectedCard = localSelectedPayment
        val paymentModel = PaymentMethodItemModel(
            cellModel = CellModel(
                title = selectedCard?.let {
                    PairingIntentMapper.toTitle(
                        it,
                        getApplication()
                    )
                }
                    ?: getStringResource(R.string.booking_screen_button_selectPaymentMethod),
                subtitle = selectedCard?.let {
                    PairingIntentMapper.toSubtitle(
                        it,
                        getApplication()
                    )
                },
                contentDescription = selectedCard?.let {
                    PairingIntentMapper.toContentDescription(
                        it,
                        getApplication()
                    )
                },
                startIcon = IconModel(resourceId = getCardBrandSmallIcon(selectedCard)),
                onClick = this@PairingFinalizationViewModel::onPaymentMethodSelected,
                error = selectedCard?.let {
                    PairingIntentMapper.toErrorMessage(
                        it,
                        getApplication()
                    )
                },
            ),
            iconDrawable = getThemeDrawable(
                getCardBrandSmallIcon(selectedCard)
            )
        )
        paymentState = paymentModel
        paymentStateLiveData.postValue(paymentState)
    }

    /**
     * Requests the booking while showing the loader and handles its result.
     */
    internal suspend fun requestBooking() {
        pickerEvents.postValue(Event(PairPayOfferLoader))
        val booking = bookingSubmitter.requestBooking(false)
        // The loader is switched back before branching, so every outcome below starts with the
        // default loader showing.
        pickerEvents.postValue(Event(DefaultLoader))
        // Cleared for every outcome, including Ignored, so a finished request never stays recorded
        // as pending.
        pendingRequest = null
        when (booking) {
            is BookingAction.ConfirmationRequired -> {
                // The completion event is posted before clearSelection, so observers receive it
                // before the order fields are posted as null.
                requestStateLiveData.postValue(Event(PairingConfirmEffect))
                clearSelection()
                onBookingConfirmed(booking.paymentId.orEmpty(),
                    booking.paymentAuthorizationSecret
                )
            }

            is BookingAction.Booked -> {
                requestStateLiveData.postValue(Event(PairingConfirmEffect))
                clearSelection()
                trackAsync(navigator, PairPayOfferConfirmSucceeded)
                onPaymentRequired()
            }

            is BookingAction.PaymentMethodClicked -> {
                // Replays the onClick bound to the payment cell in loadPaymentInfo. Nothing
                // happens while paymentState is null, for example after clearSelection.
                paymentState?.cellModel?.onClick?.invoke()
            }

            // The backend's BOOKING_PAYMENT_REQUIRES_ACTION asks for the card as an edit does.
            is BookingAction.PaymentRequiresActionResult,
            is BookingAction.EditCardRequested -> {
                // Card editing applies only to a DomainCard. Other payment method types, or no
                // selection, leave this action with no effect.
                selectedCard?.let { card ->
                    if (card is DomainCard) {
                        onCardSelected(Effect.EditCard(card.id))
                    }
                }
            }

            is BookingAction.CashPaymentNotAllowedResult -> {
                // Only the cash case passes the app name to the error mapper. The payment-method
                // case passes null for it.
                errorDialogEvents.postValue(
                    Event(
                        BookingErrorMapper.mapError(
                            booking.error,
                            { _ ->
                                BookingErrorMapper.mapBookingError(
                                    booking.error?.message,
                                    getApplication(),
                                    getStringResource(R.string.app_name),
                                    null
                                )
                            },
                            ErrorActions
                        )
                    )
                )
            }

            is BookingAction.Ignored -> {}

            is BookingAction.PaymentMethodNotAllowedResult -> {
                errorDialogEvents.postValue(
                    Event(
                        BookingErrorMapper.mapError(
                            booking.error,
                            { _ ->
                                BookingErrorMapper.mapBookingError(
                                    booking.error?.message,
                                    getApplication(),
                                    null,
                                    null
                                )
                            },
                            ErrorActions
                        )
                    )
                )
            }

            else -> {
                // The dialog's callback is onBookingRequestError, which clears the selection and
                // then goes back.
                errorDialogEvents.postValue(Event(PairingServiceErrorEvent(this::onBookingRequestError)))
                trackAsync(navigator, PairPayOfferConfirmFailed)
            }
        }
    }

    /**
     * Creates a payment method from the Google Pay token, sets it as the current one
     * and requests the booking.
     */
    fun requestGooglePayPaymentMethodFromIntent(paymentToken: String) {
        // Runs on the IO dispatcher, so every LiveData update along this path uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val paymentResult = cardVerifier.createPaymentMethod(paymentToken)
            when (paymentResult) {
                is Result.Failure -> {
                    errorDialogEvents.postValue(
                        Event(
                            GenericDialogErrorEvent()
                        )
                    )
                }
                is Result.Success -> {
                    val newPayment = paymentResult.data as PaymentMethod2
                    // The status of setting the current method is not checked. The booking is
                    // requested in every case after a successful token conversion.
                    bookingConfirmer.setCurrentSelectedPaymentMethod(newPayment)
                    requestBooking()
                }
            }
        }
    }

    /**
     * Launches the booking request.
     */
    fun sendBookingRequest() {
        if (pendingRequest?.isActive == true) return
        pendingRequest = viewModelScope.launch(Dispatchers.IO) {
            requestBooking()
        }
    }

    /**
     * Clears the selection and invokes the back callback after a booking service error.
     */
    private fun onBookingRequestError() {
        clearSelection()
        // onBack runs in a coroutine launched after the selection has been cleared.
        viewModelScope.launch(Dispatchers.IO) {
            onBack()
        }
    }

    /**
     * Clears all order data and updates UI.
     * Resets LiveData properties to initial empty state and clears payment information.
     */
    fun clearSelection() {
        // postValue is required because this is reached from IO coroutines and from dialog
        // callbacks.
        headerText.postValue(null)
        dialogLiveData.postValue(null)
        paymentState = null
        selectedCard = null
        pickupAddress = null
        destinationAddress = null
        // Posts null, so observers must handle an empty payment cell.
        paymentStateLiveData.postValue(paymentState)
    }


    /**
     * Displays a confirmation dialog when the user attempts to dismiss the offer screen.
     * Asks for confirmation before closing the Pair & Pay offer flow.
     */
    override fun reset() {
        // The dialog itself does nothing until an action is chosen. The positive action clears the
        // order before requesting close. Cancel and the close icon only track the same event.
        screenLiveData.postValue(
            Event(
                PairingConfirmDismissEvent(
                    positiveAction = {
                        clearSelection()
                        viewModelScope.launch(Dispatchers.IO) {
                            onDismissFinalization()
                        }
                    },
                    negativeAction = {
                        trackAsync(navigator, PairPayDismissPromptCancelSelected)
                    },
                    onShownCallback = {
                        trackAsync(navigator, PairPayDismissPromptViewed)
                    },
                    onCancel = {
                        trackAsync(navigator, PairPayDismissPromptCancelSelected)
                    },
                ),
            ),
        )

    }

    /**
     * Tracks the offer screen view and loads the payment method while none is selected.
     */
    override fun refresh() {
        trackAsync(navigator, PairPayOfferScreenViewed)
        // Loading runs only while nothing is selected, so returning to the screen keeps an
        // existing selection. After clearSelection, the next refresh loads it again.
        if (selectedCard == null) {
            viewModelScope.launch(Dispatchers.IO) {
                loadPaymentInfo()
            }
        }
    }

    /** Loads the current booking's driver and vehicle for the offer (see [runFetchCurrentBooking]). */
    internal suspend fun onFetchCurrentBooking() {
        runFetchCurrentBooking()
    }

    /** Once the pickup and destination are known, the fare between them is loaded. */
    internal suspend fun onAddressesFetched() {
        loadFare()
    }

    /**
     * A payment method was picked on the payment selector: it is loaded again as the current one,
     * even though one was already selected, so the screen shows the new choice.
     */
    fun onPaymentSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            loadPaymentInfo()
        }
    }
}
