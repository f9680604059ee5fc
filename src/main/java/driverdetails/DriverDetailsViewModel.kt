package driverdetails

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.booking.elnovia.BaseElnoViaViewModel
import app.booking.elnovia.loadElnoVia as askNotificationsPermissionIfNeeded
import app.booking.model.DriverDetailsInfoModel
import app.formatting.PriceFormatter
import app.formatting.UiUtils
import app.navigation5.ElnoViaCoordinator
import app.payment3.PaymentRepository
import app.payment5.GooglePayPayment
import app.payment5.PaymentMethod2
import app.tip2.Tip
import app.booking.bindings.GoToPaymentAuthorizationRef
import app.util.Event
import com.belronex.passengerapp.GenericDialogErrorEvent
import bookingstate.BookingRepository
import cancellation.CancelBookingUseCase
import evlarel.CellModel
import fares.FareRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import network.NetworkStatus
import org.json.JSONObject
import payment.method.UpdatePaymentMethodUseCase
import paymentmethod.PaymentMethodUseCase
import state.Result

/**
 * The driver details screen of a ride under way: the title for the ride's state, the driver card,
 * the tip cell, the actions (cancel, call, share) and the ride's payment method. The booking is
 * polled by [BaseElnoViaViewModel]; every booking it applies rebuilds these. A payment method
 * chosen here is sent as an update of the ride, whose payment's authorization opens when the
 * backend asks for it; choosing Google Pay first opens its payment sheet, whose answer comes back
 * through [submitPaymentData].
 */
class DriverDetailsViewModel(
    application: Application,
    bookingRepository: BookingRepository,
    private val fareRepository: FareRepository,
    cancelBookingUseCase: CancelBookingUseCase,
    private val navigator: ElnoViaCoordinator,
    val tracker: TrackElnoViaAnalyticsEventUseCaseImpl,
    private val delegate: DriverDetailsDelegate,
    priceFormatter: PriceFormatter,
    notificationsPolicy: NetworkStatus,
    private val paymentRepository: PaymentRepository,
    private val driverDetailsUseCase: DriverDetailsUseCase,
    private val updatePaymentMethodUseCase: UpdatePaymentMethodUseCase,
    private val paymentMethodUseCase: PaymentMethodUseCase,
    private val goToPaymentAuthorization: GoToPaymentAuthorizationRef,
    goToNotificationsPrompt: suspend () -> Unit,
    endRide: suspend () -> Unit,
    updateElnoViaStep: suspend () -> Unit,
    bookingCancelled: suspend (String) -> Unit,
) : BaseElnoViaViewModel(
    application,
    analyticsTracker = tracker,
    cancelDelegate = cancelBookingUseCase,
    bookingPolicy = bookingRepository,
    baseannul = UiUtils,
    locationPolicy = notificationsPolicy,
    pricingFormatter = priceFormatter,
    onPermissionCheck = goToNotificationsPrompt,
    onDismiss = endRide,
    onRefresh = updateElnoViaStep,
    onCancelSuspend = bookingCancelled,
) {

    private val screenTitle: MutableStateFlow<String?> = MutableStateFlow(null)
    private val driverCard: MutableStateFlow<DriverDetailsInfoModel?> = MutableStateFlow(null)
    private val tipCell: MutableStateFlow<CellModel?> = MutableStateFlow(null)
    private val actions: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList())
    private val selectedPaymentMethod: MutableStateFlow<PaymentMethod2?> = MutableStateFlow(null)

    /** The title for the ride's state; null outside the three states this screen shows. */
    val title: StateFlow<String?> get() = screenTitle

    /** The driver card; null until a driver is assigned. */
    val driverDetails: StateFlow<DriverDetailsInfoModel?> get() = driverCard

    /** The tip cell; tapping it opens the set-tip screen. */
    val cell: StateFlow<CellModel?> get() = tipCell

    /** The action cells for the ride's state, in the order cancel, call, share. */
    val items: Flow<List<Any>> get() = actions

    /** The ride's payment method, as the payment card shows it. */
    val paymentMethod: StateFlow<PaymentMethod2?> get() = selectedPaymentMethod

    /** The ride's tip, once per load; the screen answers it with [handleTipOptions]. */
    val tipDefaultsEvent: LiveData<Event<Tip>> get() = delegate.tipDefaultsEvent

    /**
     * Asks for the notification permission when the ride needs it, then reads the ride's tip for
     * the tip cell.
     */
    fun loadElnoVia() {
        viewModelScope.launch(Dispatchers.Default) {
            askNotificationsPermissionIfNeeded()
            delegate.loadTip()
        }
    }

    /** The ride's tip has been read: the tip cell shows it. */
    fun handleTipOptions() {
        tipCell.value = buildCell(this)
    }

    /**
     * Each applied booking rebuilds the title, actions, payment method and tip cell; the driver
     * card is read from the placed booking.
     */
    override fun start() {
        val current = booking ?: return
        screenTitle.value = TitleResolver(this)(current)
        actions.value = ActionsBuilder(this)(current)
        // A payment method chosen on this screen stays shown until the booking reports one.
        current.paymentMethod?.let { selectedPaymentMethod.value = it }
        tipCell.value = buildCell(this)
        viewModelScope.launch(Dispatchers.Default) {
            driverCard.value = driverDetailsUseCase()
        }
    }

    /** Each refresh reports the screen's view for the ride's state. */
    override fun trackScreenViewed() {
        viewModelScope.launch(Dispatchers.Default) {
            trackViewedEventByStatus()
        }
    }

    /**
     * Google Pay opens its payment sheet for the ride's fare (the sheet answers through the
     * activity, and then [submitPaymentData]); any other method becomes the ride's payment method.
     */
    fun onPaymentMethodSelected(method: PaymentMethod2) {
        if (method is GooglePayPayment) {
            viewModelScope.launch(Dispatchers.Default) {
                // Without a fare the request falls back to the repository's placeholder amount.
                // Polling stops on its own while the sheet covers the screen (onPause).
                val fare = (fareRepository.getFare() as? Result.Success)?.data
                paymentRepository.createPaymentDataRequest(fare?.amount)
            }
        } else {
            changePaymentMethod(method)
        }
    }

    /**
     * The Google Pay sheet answered with [paymentDataJson]: when it carries the payment method
     * data, the card processor's method made from it becomes the ride's payment method. Polling
     * resumes either way.
     */
    fun submitPaymentData(paymentDataJson: String) {
        val approved = runCatching { JSONObject(paymentDataJson).getJSONObject("paymentMethodData") }.isSuccess
        if (approved) {
            viewModelScope.launch(Dispatchers.IO) {
                updatePaymentMethodUseCase.createGooglePayPaymentMethod(paymentDataJson, {
                    errorDialogEvents.postValue(Event(GenericDialogErrorEvent()))
                }, ::changePaymentMethod)
            }
        }
        startPolling()
    }

    /**
     * Shows [method] as the ride's payment method, holds it in the booking in memory as a change
     * waiting for its confirmation, and sends it to the backend as an update of the ride; when the
     * backend asks for the payment's authorization, its screen opens with the update's secret.
     */
    private fun changePaymentMethod(method: PaymentMethod2) {
        val previous = selectedPaymentMethod.value
        selectedPaymentMethod.value = method
        val current = booking ?: return
        viewModelScope.launch(Dispatchers.IO) {
            updatePaymentMethodUseCase.updatePaymentMethodInMemoryBooking(current, method)
            val update = paymentMethodUseCase.updatePaymentMethod(current.copy(paymentMethod = method))
            if (update !is Result.Success) {
                selectedPaymentMethod.value = previous
                errorDialogEvents.postValue(Event(GenericDialogErrorEvent()))
                return@launch
            }
            val secret = update.data?.takeIf { it.requiresPaymentConfirmation }?.paymentAuthorizationSecret
            if (secret != null) goToPaymentAuthorization(method.id, secret)
        }
    }

    /** The call action: opens the call sheet for the driver. */
    fun requestCall() {
        navigator.goToCall()
    }

    /** The share action: shares the ride's tracking link [url], naming the fleet. */
    fun onShareRequested(url: String, fleetName: String) {
        navigator.goToShare(url, fleetName)
    }

    companion object {
        /** The tip cell of [viewModel]'s ride, as its delegate last read the tip. */
        @JvmStatic
        fun buildCell(viewModel: DriverDetailsViewModel): CellModel = viewModel.delegate.tipCell()
    }
}
