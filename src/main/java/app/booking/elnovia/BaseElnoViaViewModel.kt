/*
 * An abstract screen model that loads the placed booking from the placement provider, publishes it
 * and keeps polling it on a timer while the screen is open. It also runs a cancellation from
 * confirmation dialog to result. The fields booking, cancelEnabled, pollTimer, pollingJob and
 * cancelJob are the shared state that refresh, polling and cancellation read and write. Control
 * starts in refresh(), which fetches the booking, then calls applyBookingState() and
 * startPolling(). A successful cancellation stops polling and hands the booking id to
 * onCancelSuspend. Screens plug in through the open hooks, whose defaults do nothing.
 */
package app.booking.elnovia

import analytics.ride.RideCancelledViewedOnPickupEvent
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.booking.placement.BookingPlacementState
import app.di.newTimer
import app.error.AppError
import app.formatting.BookingRepository
import app.formatting.PriceFormatter
import app.formatting.UiUtils
import app.ui.ControlState
import app.ui.ScreenViewModel
import app.ui.getFormattedString
import app.ui.getStringResource
import app.ui.trackAsync
import app.util.Event
import booking.model.BookingStatus2
import booking.model.DomainBooking
import cancellation.CancelBookingUseCase
import evlarel.ActionableTextModel
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.BookingErrorMapper
import com.belronex.passengerapp.CancellationLoader
import com.belronex.passengerapp.DefaultLoader
import com.belronex.passengerapp.GenericDialogErrorEvent
import com.belronex.passengerapp.ElnoViaCancellationConfirmationEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.NetworkStatus
import bookingstate.BookingRepository as PlacementProvider
import state.Result
import state.Status
import java.util.Timer
import java.util.TimerTask

/**
 * Subclasses provide the screen-specific hooks and tracking. The suspend lambdas onDismiss,
 * onRefresh and onCancelSuspend are how this model leaves the screen or moves to the next one.
 */
abstract class BaseElnoViaViewModel(
    application: Application,
    analyticsTracker: TrackElnoViaAnalyticsEventUseCaseImpl,
    private val cancelDelegate: CancelBookingUseCase,
    var bookingPolicy: PlacementProvider,
    private val baseannul: BookingRepository,
    private val locationPolicy: NetworkStatus,
    private val pricingFormatter: PriceFormatter,
    val onPermissionCheck: suspend () -> Unit,
    private val onDismiss: suspend () -> Unit,
    private val onRefresh: suspend () -> Unit,
    private val onCancelSuspend: suspend (String) -> Unit,
) : ScreenViewModel(application) {

    /**
     * Stored under the interface type because trackAsync is called with it when the on-the-way
     * event is reported.
     */
    private val analyticsTracker: TrackAnalyticsEventUseCase = analyticsTracker
    /**
     * Feeds both cancelButton and combinedState. It is posted true only when the booking has a
     * createdDate, forced false while a cancellation runs, and recomputed from the booking once
     * that cancellation finishes.
     */
    protected val cancelEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val bookingLiveData: MutableLiveData<DomainBooking> = MutableLiveData()

    /**
     * Rebuilt on each new cancelEnabled value. The click opens the confirmation dialog rather than
     * cancelling at once.
     */
    val cancelButton: LiveData<ActionableTextModel> = cancelEnabled.map { canCancel ->
            ActionableTextModel(
                    text = getStringResource(R.string.elnoVia_screen_button_cancel),
                    enabled = canCancel,
                    onClick = ::requestCancellation
            )
        }

    /**
     * Either source recomputes from the current values of both, and posts the result, so it
     * reaches observers on the main thread later.
     */
    val combinedState: LiveData<ControlState> = MediatorLiveData<ControlState>().apply {
        addSource(cancelEnabled) { postValue(computeControlState()) }
        addSource(isError) { postValue(computeControlState()) }
    }

    /**
     * The last booking that fetchBooking returned successfully. It stays null until the first
     * success, and a failed fetch keeps the previous one.
     */
    var booking: DomainBooking? = null

    private var pollingJob: Job? = null
    /**
     * Non-null only while a cancel request is in flight; applyBookingState checks it so the
     * on-the-way branch is skipped during a cancellation.
     */
    private var cancelJob: Job? = null
    private var pollTimer: Timer? = null
    private val defaultPollIntervalMs: Long = 5000L

    open fun getRefreshInterval(): Long = defaultPollIntervalMs

    open fun isCancellable(): Boolean = isBookingActive()

    /**
     * Whether the booking is still running, so that the screen keeps refreshing it; true unless a
     * screen knows better.
     */
    open fun isBookingActive(): Boolean = true

    // Enabled only while cancelling is allowed and nothing is loading
    private fun computeControlState(): ControlState {
        // Unset values count as false. For example, cancelEnabled true with isError false gives
        // ENABLED, isError true gives LOADING whatever cancelEnabled holds, and cancelEnabled
        // false or unset with no error gives DISABLED.
        return if (cancelEnabled.value == true && isError.value != true) {
            ControlState.ENABLED
        } else if (isError.value == true) {
            ControlState.LOADING
        } else {
            ControlState.DISABLED
        }
    }

    suspend fun fetchBooking(): Result<DomainBooking> {
        // Only a placed booking counts as success; NotPlacedBooking and Idle both fail with the
        // same error.
        return when (val state = bookingPolicy.getPlacementState()) {
            is BookingPlacementState.PlacedBooking ->
                Result.Success(state.domainBooking)
            is BookingPlacementState.NotPlacedBooking ->
                Result.Failure(AppError("Missing booking"))
            is BookingPlacementState.Idle ->
                Result.Failure(AppError("Missing booking"))
        }
    }

    fun applyBookingState() {
        // Without a fetched booking nothing is posted, so the cancel button keeps whatever state
        // it had.
        val current = booking ?: return
        cancelEnabled.postValue(current.createdDate != null)
        val status = current.status
        // For an on-the-way status with no cancellation running, this reports the event, stops
        // polling and updates the live data from this booking on a background dispatcher.
        if (status != null && UiUtils.isOnTheWayStatus(status) && cancelJob == null) {
            trackAsync(analyticsTracker, RideCancelledViewedOnPickupEvent)
            stopPolling()
            viewModelScope.launch(Dispatchers.Default) {
                updateLiveData(current)
            }
        }
    }

    fun requestCancellation() {
        onCancelDialogShown()
        // Fees are formatted only when the booking carries pricing with cancellation fees;
        // otherwise the dialog uses the plain cancel text.
        val fees = booking?.pricing?.cancellationFees?.let { pricingFormatter.formatPrice(it.toDouble()) }
        val msg = if (fees != null) {
            getFormattedString(R.string.cancel_fees_cancel_popup, fees)
        } else {
            getStringResource(R.string.elnoVia_dialog_text_cancel)
        }
        // The dialog's positive action is what actually cancels, and its shown callback reports
        // the dialog view.
        infoDialogEvents.postValue(
            Event(
                ElnoViaCancellationConfirmationEvent(
                    titleString = getStringResource(R.string.elnoVia_dialog_title_cancel),
                    messageString = msg,
                    positiveAction = ::cancelBooking,
                    onShownCallback = ::trackCancelDialogView
                )
            )
        )
    }

    private fun cancelBooking() {
        // Without a booking or booking id this returns before tracking, showing the loader or
        // disabling the button.
        val b = booking ?: return
        val orderId = b.bookingId ?: return
        cancelBooking2()
        pickerEvents.postValue(Event(CancellationLoader))
        // Disabling the button right away stops a second tap from sending another cancel request
        // while this one runs.
        cancelEnabled.postValue(false)
        val job = viewModelScope.launch(Dispatchers.Default) {
            // Status.Empty is treated as success, and an Error shows a dialog. In both branches
            // the loader is reset to DefaultLoader.
            val result: Status = cancelDelegate.cancel(orderId)
            when (result) {
                is Status.Empty -> {
                    // Polling stops before onCancelSuspend navigates away, so no fetch runs
                    // against a cancelled booking.
                    stopPolling()
                    onCancelComplete()
                    pickerEvents.postValue(Event(DefaultLoader))
                    onCancelSuspend(orderId)
                }
                is Status.Error -> {
                    val err = result.error
                    errorDialogEvents.postValue(
                        Event(
                            if (err != null && err.code == "BOOKING-COMMAND-82")
                                BookingErrorMapper.mapErrorOrDefault(err) { GenericDialogErrorEvent() }
                            else
                                GenericDialogErrorEvent()
                        )
                    )
                    pickerEvents.postValue(Event(DefaultLoader))
                }
            }
        }
        // The handler is registered after assignment. If the job has already finished,
        // invokeOnCompletion runs at once, so cancelJob still ends up null.
        cancelJob = job
        job.invokeOnCompletion {
            // Runs after success, error or cancellation alike, putting the button back to whatever
            // the booking's createdDate allows.
            booking?.let { cancelEnabled.postValue(it.createdDate != null) }
            cancelJob = null
        }
    }

    /**
     * Each of these open members forwards to one of the no-op hooks below, so a screen can
     * override either the outer step or only the hook.
     */
    open suspend fun onRefreshSuspend() = delayBeforeStart()

    open fun cancelBooking2() = trackCancelConfirmSelected()

    open fun onCancelDialogShown() = trackCancelSelected()

    open fun onCancelComplete() = onRideCancelled()

    open fun onRefreshCleanup() = start()

    open fun onRefreshStarted() = trackScreenViewed()

    open fun trackCancelDialogView() = trackCancelDialogViewed()

    /**
     * The screens' hooks: [start] runs each time a fetched booking has been applied, after
     * [delayBeforeStart] has let the screen wait; the track hooks report the screen view and the
     * steps of a cancellation, [onRideCancelled] the cancellation's success. A screen without an
     * event of its own for a step keeps the default, which reports nothing.
     */
    open fun start() {}

    open suspend fun delayBeforeStart() {}

    open fun trackScreenViewed() {}

    open fun trackCancelSelected() {}

    open fun trackCancelDialogViewed() {}

    open fun trackCancelConfirmSelected() {}

    open fun onRideCancelled() {}

    /** The close button leaves the screen as going back does. */
    open fun onCloseClicked() {
        requestDismiss()
    }

    /**
     * Locks the same monitor as stopPolling and the timer task. Without a booking id it does
     * nothing, and while a timer exists a second call adds none. The first tick runs at once, then
     * one runs every getRefreshInterval() ms.
     */
    @Synchronized
    fun startPolling() {
        if (booking?.bookingId == null) return
        if (pollTimer == null) {
            val period = getRefreshInterval()
            pollTimer = newTimer().apply {
                scheduleAtFixedRate(
                    object : TimerTask() {
                        // TimerTask runs on the timer's own thread, so it takes the view model's
                        // lock to see pollTimer and pollingJob consistently with startPolling and
                        // stopPolling.
                        override fun run() = synchronized(this@BaseElnoViaViewModel) {
                            // A task whose timer was cancelled or replaced may still be waiting on
                            // the lock; this check makes it exit instead of fetching.
                            if (pollTimer !== this@apply) return@synchronized
                            val job = pollingJob
                            // Only start a new fetch once the previous one has finished
                            if (job == null || job.isCompleted) {
                                // Reads the booking under the lock at tick time; later changes to
                                // booking are not seen by this fetch.
                                val b = booking
                                pollingJob = viewModelScope.launch(Dispatchers.Default) {
                                    fetchBookingDetails(b)
                                }
                            }
                        }
                    },
                    0L,
                    period
                )
            }
        }
    }

    @Synchronized
    fun stopPolling() {
        pollingJob?.cancel()
        pollTimer?.cancel()
        // Clearing the field lets a later startPolling create a fresh timer.
        pollTimer = null
    }

    override fun onCleared() {
        // Stops the timer thread, which would otherwise keep ticking after the model is cleared.
        stopPolling()
        super.onCleared()
    }

    open suspend fun runRefreshAction() {
        onRefresh()
    }

    /** Tells whether the screen should ask for the notification permission. */
    internal val networkStatus: NetworkStatus
        get() = locationPolicy

    /**
     * Hands the ended booking [bookingId] over to the screen that follows its cancellation; one
     * that no driver took (dispatch gave up) was not cancelled by the passenger, and goes to the
     * status router, which offers it again on the driver-not-found screen.
     */
    internal suspend fun cancelBookingAction(bookingId: String) {
        if (booking?.status == BookingStatus2.DRIVER_NOT_FOUND) onRefresh() else onCancelSuspend(bookingId)
    }

    companion object {
        /**
         * Shared by every instance and exposed as a static field to Java callers; it is reset
         * after each dismissal.
         */
        @JvmField
        var isDismissing: Boolean = false
    }

    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.Default) {
            // Polling stops before onDismiss so no fetch starts while the screen is leaving.
            stopPolling()
            onDismiss()
            isDismissing = false
        }
    }

    override fun refresh() {
        // The screen-viewed hook runs on the calling thread, before the fetch is launched.
        onRefreshStarted()
        viewModelScope.launch(Dispatchers.Default) {
            val refreshStatus = fetchBooking()
            when (refreshStatus) {
                is Result.Success -> {
                    // Assigned before applyBookingState and startPolling, which both read booking.
                    booking = refreshStatus.data
                    bookingLiveData.postValue(refreshStatus.data)

                    applyBookingState()
                    startPolling()
                }
                is Result.Failure -> {
                    // A failed fetch still applies and polls with the previously fetched booking;
                    // if none was ever fetched, both calls do nothing.
                    applyBookingState()
                    startPolling()
                }
            }
        }
    }
}
