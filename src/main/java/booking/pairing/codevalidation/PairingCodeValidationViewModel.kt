package booking.pairing.codevalidation

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.addressfield.InlineErrorViewModel
import app.analytics.events2.PairPayCodeValidationFailed
import app.analytics.events2.PairPayCodeValidationSucceeded
import app.analytics.events2.PairPayCodeValidationViewed
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.pairing4.PairingRepository
import app.pairing5.ValidatePairingInfoUseCase
import app.result2.CheckResult
import app.ui.ControlState
import app.ui.ScreenViewModel
import app.ui.getStringResource
import app.ui.trackAsync
import app.util.Event
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.passengerapp.DefaultLoader
import com.belronex.passengerapp.LoadingState
import kotlinx.coroutines.CoroutineScope
import state.Status

/**
 * The pair & pay code screen: the passenger types the code the driver shows, and it is validated
 * against the pairing intent [bookingId]; the code can be sent again. While a validation or a
 * resend is pending the submit button shows its loading state and the resend action is off.
 * A validated code goes on through [onValidated]; the back arrow leaves through [onBack].
 */
class PairingCodeValidationViewModel(
    application: Application,
    private val validatePairingInfo: ValidatePairingInfoUseCase,
    private val pairingRepository: PairingRepository,
    analytics: TrackEventDelegateUseCaseImpl,
    private val onValidated: () -> Unit,
    private val onBack: () -> Unit,
) : ScreenViewModel(application) {

    /** The analytics the screen's steps are tracked with. */
    val analytics: TrackAnalyticsEventUseCase = analytics

    /** The same analytics, as the submit handler names it. */
    val messageDispatcher: TrackAnalyticsEventUseCase
        get() = analytics

    /** The pairing the code belongs to; set by the screen from its arguments. */
    var pairingInfo: DomainPairingInfo? = null

    /** The pairing intent the code is validated against; set by the screen from its arguments. */
    var bookingId: String? = null

    /** The driver and vehicle the code pairs with, shown above the code field. */
    internal val submitButtonState = MutableLiveData<CodeValidationDriverInfoViewModel>()

    /** The code as last typed. */
    val pairingCodeInput = MutableLiveData<String>()

    /** The error under the code field; null shows none. */
    val errorMessage = MutableLiveData<InlineErrorViewModel?>()

    /** Whether a new code may be asked for now. */
    val resendAllowed = MutableLiveData(true)

    /** True while a new code is being asked for. */
    val resendPending = MutableLiveData(false)

    /** True while the typed code is being validated. */
    val validationPending = MutableLiveData(false)

    /** The loader the screen shows; the screen's shared loader events. */
    val loadingEvents: MutableLiveData<Event<LoadingState>>
        get() = pickerEvents

    /** State of the submit button, recomputed when the code or a pending step changes. */
    val buttonState: LiveData<ControlState> = MediatorLiveData<ControlState>().apply {
        addSource(pairingCodeInput, DriverInfoOnCodePublisher(this, this@PairingCodeValidationViewModel))
        addSource(validationPending, DriverInfoPublisher(this, this@PairingCodeValidationViewModel))
        addSource(resendPending, DriverInfoRefreshPublisher(this, this@PairingCodeValidationViewModel))
    }

    /** Whether the resend action is on: nothing pending and a resend allowed. */
    val canNavigateBack: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(resendAllowed, ErrorFlagPublisher(this, this@PairingCodeValidationViewModel))
        addSource(validationPending, ErrorVisibilityPublisher(this, this@PairingCodeValidationViewModel))
        addSource(resendPending, ErrorFlagPublisherAlt(this, this@PairingCodeValidationViewModel))
    }

    /** True while a validation or a resend is pending. */
    override val isLoading: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(validationPending) { value = !isIdle() }
        addSource(resendPending) { value = !isIdle() }
    }

    /** No validation and no resend is pending. */
    fun isIdle(): Boolean = validationPending.value != true && resendPending.value != true

    /** Nothing is pending and a new code may be asked for. */
    fun isIdleAndResendAllowed(): Boolean = isIdle() && resendAllowed.value != false

    /** Loading while a step is pending; else enabled once a code is typed. */
    fun computeButtonState(): ControlState = when {
        !isIdle() -> ControlState.LOADING
        pairingCodeInput.value.isNullOrBlank() -> ControlState.DISABLED
        else -> ControlState.ENABLED
    }

    /** Each time the screen is shown: the view is tracked and any old error cleared. */
    override fun refresh() {
        trackAsync(analytics, PairPayCodeValidationViewed)
        errorMessage.postValue(null)
    }

    /** The back arrow: the typed code and error are dropped and the screen is left. */
    override fun reset() {
        pairingCodeInput.postValue("")
        errorMessage.postValue(null)
        onBack()
    }

    /**
     * Validates the typed code against [bookingId]: a valid code goes on, a refused one shows the
     * refusal under the field and any other failure the generic error.
     */
    internal suspend fun validateCode() {
        val result = validatePairingInfo.validatePairingInfo(pairingCodeInput.value, bookingId)
        validationPending.postValue(false)
        loadingEvents.postValue(Event(DefaultLoader))
        when (result) {
            is CheckResult.Done -> {
                trackAsync(analytics, PairPayCodeValidationSucceeded)
                onValidated()
            }
            is CheckResult.PairingError -> {
                trackAsync(analytics, PairPayCodeValidationFailed)
                errorMessage.postValue(InlineErrorViewModel(result.error?.message ?: genericError()))
            }
            else -> {
                trackAsync(analytics, PairPayCodeValidationFailed)
                errorMessage.postValue(InlineErrorViewModel(genericError()))
            }
        }
    }

    /** Asks for a new code for [bookingId]; a failure shows the generic error and allows another try. */
    internal suspend fun resendCode() {
        val status = bookingId?.let { pairingRepository.fetchPairingState(it) }
        resendPending.postValue(false)
        if (status is Status.Empty) {
            resendAllowed.postValue(true)
        } else {
            errorMessage.postValue(InlineErrorViewModel(genericError()))
            resendAllowed.postValue(true)
        }
    }

    /** Ends a step that stopped with [cause] (failed or cancelled): nothing stays pending. */
    internal fun onStepStopped(cause: Throwable?) {
        if (cause == null) return
        validationPending.postValue(false)
        resendPending.postValue(false)
        resendAllowed.postValue(true)
        loadingEvents.postValue(Event(DefaultLoader))
        errorMessage.postValue(InlineErrorViewModel(genericError()))
    }

    private fun genericError(): String = getStringResource(R.string.generic_error_subtitle)
}

/** The validation the submit handler launches. */
internal class ValidatePairingInfoCoroutine(
    private val viewModel: PairingCodeValidationViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.validateCode()
}

/** The resend the toolbar action runs in its job. */
internal suspend fun ResendPairingCodeCoroutine(viewModel: PairingCodeValidationViewModel) {
    viewModel.resendCode()
}

/** Run when the validation job ends: a failed or cancelled validation is ended on the screen. */
internal class OnValidateErrorHandler(
    private val viewModel: PairingCodeValidationViewModel,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = viewModel.onStepStopped(cause)
}

/** Run when the resend job ends: a failed or cancelled resend is ended on the screen. */
internal class OnResendErrorHandler(
    private val viewModel: PairingCodeValidationViewModel,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = viewModel.onStepStopped(cause)
}
