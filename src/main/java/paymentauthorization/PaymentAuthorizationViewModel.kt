/*
 * Runs the payment authorization screen. It polls booking status on a timer, confirms the booking,
 * payment or booking update, and reports failures as error dialogs. The timer, statusJob,
 * paymentJob and the paused, errorShown and dismissPending flags are shared state. Every
 * completion or error path goes through cancelJobs or cancels the timer so polling stops.
 * errorShown makes sure at most one error dialog and failure event is posted, and it also keeps
 * refresh from restarting polling.
 */
package paymentauthorization

import android.app.Application
import app.analytics.events2.PaymentAuthorizationFailed
import app.analytics.events2.PaymentAuthorizationViewed
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking2.ConfirmBookingUseCase
import app.booking2.BaseConfirmBookingUseCase
import app.di.newTimer
import androidx.lifecycle.viewModelScope
import app.ui.ScreenViewModel
import app.util.Event
import booking.model.DomainBookingConfirmRequest as BookingConfirmRequest
import booking.model.DomainBooking
import com.belronex.passengerapp.DialogEvent
import com.belronex.passengerapp.GenericDialogErrorEvent
import com.belronex.passengerapp.PaymentAuthorizationDismissDialogEvent
import com.belronex.passengerapp.PreauthErrorEvent
import confirmpayment.ConfirmPaymentUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import state.Result
import state.Status
import java.util.Timer
import booking2.BookingRepositoryImpl

/**
 * Subclasses supply fetchBookingStatus. If onBookingDone or onPaymentDone is null, the matching
 * completion step does nothing and polling is not stopped by it.
 */
abstract class PaymentAuthorizationViewModel internal constructor(
    application: Application,
    private val confirmBookingUseCase: BaseConfirmBookingUseCase,
    private val updateBookingUseCase: ConfirmBookingUseCase,
    internal val confirmPaymentUseCase: ConfirmPaymentUseCase,
    internal val bookingStatusUseCase: BookingRepositoryImpl,
    private val onBookingDone: (suspend () -> Unit)?,
    private val onPaymentDone: (suspend () -> Unit)?,
    internal val onDismiss: suspend () -> Unit,
    internal val onStatusError: suspend () -> Unit,
    private val notifier: TrackEventDelegateUseCaseImpl
) : ScreenViewModel(application) {

    /**
     * Both error dialog events are built once, so every error post reuses the same instance.
     */
    private val genericErrorState = GenericDialogErrorEvent(::onErrorDismissed)
    private val preAuthErrorState = PreauthErrorEvent(PreAuthErrorDismissedAction(this))

    // START FIELDS >>>
    internal var paused: Boolean = false
    internal var dismissPending: Boolean = false

    internal var bookingReference: String? = null
    internal var paymentReference: String? = null

    internal var pendingBooking: DomainBooking? = null
    protected var timer: Timer? = null
    internal var statusJob: Job? = null


    /**
     * Once set, it is never cleared here, so after the first error no new dialog, failure event or
     * polling timer can start.
     */
    internal var errorShown: Boolean = false

    internal var paymentJob: Job? = null
    // <<< END FIELDS

    protected abstract suspend fun fetchBookingStatus()

    /**
     * The viewed event is tracked on every call. A timer is only created when none exists, polling
     * isn't paused and no error was shown. It then runs the poll task immediately (delay 0) and
     * every 5000 ms after that.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.Default) { notifier.track(PaymentAuthorizationViewed) }
        if (!paused && !errorShown && timer == null) {
            timer = newTimer().apply {
                scheduleAtFixedRate(PaymentStatusPollTask(this@PaymentAuthorizationViewModel), 0L, 5_000L)
            }
        }
    }

    /**
     * The status is fetched first. The timer is cancelled and the callback invoked only when
     * onBookingDone is set.
     */
    internal suspend fun completeBookingUpdate() {
        fetchBookingStatus()
        onBookingDone?.apply {
            timer?.cancel()
            timer = null
            invoke()
        }
    }

    internal suspend fun confirmBooking() {
        when(confirmBookingUseCase.confirmBooking()) {
            is Result.Success -> Unit
            is Result.Failure -> showGenericError()
        }
    }

    internal suspend fun confirmPayment() {
        // Polling stops before confirming, so no poll runs while the payment confirmation is in
        // flight.
        timer?.cancel()
        timer = null

        when(confirmPaymentUseCase.confirmPayment(bookingReference, paymentReference)) {
            is Status.Empty -> Unit
            is Status.Error -> showPreAuthError()
        }
    }

    internal suspend fun confirmUpdateBooking() {
        // If there is no pending booking, an empty id is still sent.
        val bookingId = pendingBooking?.bookingId ?: ""
        when (updateBookingUseCase.confirmBookingSuspend(BookingConfirmRequest(bookingId))) {
            is Status.Empty -> onPaymentDone?.apply {
                cancelJobs()
                invoke()
            }
            is Status.Error -> showGenericError()
        }
    }

    override fun reset() = infoDialogEvents.postValue(Event(PaymentAuthorizationDismissDialogEvent(::confirmRequestDismiss)))

    open val genericError: DialogEvent
        get() = genericErrorState

    open val preAuthError: DialogEvent
        get() = preAuthErrorState

    /**
     * This also clears dismissPending, which allows a later dismiss request to proceed.
     */
    internal fun cancelJobs() {
        statusJob?.cancel()
        statusJob = null
        paymentJob?.cancel()
        paymentJob = null
        timer?.cancel()
        timer = null
        dismissPending = false
    }

    internal fun showPreAuthError() {
        cancelJobs()
        timer?.cancel()
        timer = null
        // The dialog and tracking happen only on the first error. Later calls only stop the work.
        if (!errorShown) {
            viewModelScope.launch(Dispatchers.Default) { notifier.track(PaymentAuthorizationFailed) }
            errorDialogEvents.postValue(Event(preAuthError))
        }
        errorShown = true
    }

    internal fun showGenericError() {
        cancelJobs()
        timer?.cancel()
        timer = null
        if (!errorShown) {
            viewModelScope.launch(Dispatchers.Default) { notifier.track(PaymentAuthorizationFailed) }
            errorDialogEvents.postValue(Event(genericError))
        }
        errorShown = true
    }

    private fun confirmRequestDismiss() {
        // While a dismiss is pending, repeated requests are ignored.
        if (!dismissPending) {
            viewModelScope.launch(Dispatchers.Default) {
                onPaymentDone?.apply {
                    cancelJobs()
                    invoke()
                }
            }
        }
    }

    protected fun onErrorDismissed() {
        viewModelScope.launch(Dispatchers.Default) { onStatusError() }
    }

    /**
     * The timer is not tied to viewModelScope, so it must be cancelled here or it would keep
     * polling after the view model is cleared.
     */
    override fun onCleared() {
        timer?.cancel()
        timer = null
        super.onCleared()
    }
}
