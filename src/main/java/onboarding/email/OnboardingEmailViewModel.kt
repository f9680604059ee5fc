/*
 * Holds the state of an email-entry onboarding screen. Each text edit updates email and formState,
 * then republishes a PrimaryButtonModel: the validator's result sets its enabled flag and
 * isLoading sets its loading flag. A button click sets the status, tracks a submit event and calls
 * the update use case on the IO dispatcher. An Empty result marks the prompt as seen and runs
 * onSaved. An Error result tracks a failure, posts an error-dialog event and sets the status to 0.
 * Dismissal goes through reset to onDismiss, and refresh only tracks a viewed event.
 */
package onboarding.email

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.events3.EnterEmailFailedEvent
import app.analytics.events3.EnterEmailSubmitSelectedEvent
import app.analytics.events3.EnterEmailViewedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.GoBackRef
import app.booking.bindings.OnStepCompletedRef
import androidx.lifecycle.viewModelScope
import app.email3.UpdateEmailUseCase
import app.email3.UpdateEmailUseCaseImpl
import app.prefs.SeenPromptStore
import app.prefs.SeenPromptStoreImpl
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.ui.ScreenViewModel
import app.ui.getStringResource
import app.util.Event
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.GenericDialogErrorEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import state.Result
import state.Status
import validation.EmailValidator
import validation.EmailValidatorImpl

class OnboardingEmailViewModel internal constructor(
    application: Application,
    emailValidator: EmailValidatorImpl,
    emailUpdater: UpdateEmailUseCaseImpl,
    loader: SeenPromptStoreImpl,
    eventTracker: TrackEventDelegateUseCaseImpl,
    onSaved: OnStepCompletedRef,
    onDismiss: GoBackRef,
) : ScreenViewModel(application) {

    /**
     * The constructor takes concrete implementations, and these fields widen them to interfaces.
     * The step references are held as plain function types, and onSaved is a suspend function.
     */
    private val emailValidator: EmailValidator = emailValidator
    private val emailUpdater: UpdateEmailUseCase = emailUpdater
    private val loader: SeenPromptStore = loader
    private val eventTracker: TrackAnalyticsEventUseCase = eventTracker
    private val onSaved: suspend () -> Unit = onSaved
    private val onDismiss: () -> Unit = onDismiss

    /**
     * publishState validates this value and onRequestSaveEmail submits it. onEmailChange keeps it
     * equal to formState's value.
     */
    var email: String = ""
    val mutableResult = MutableLiveData<ToolbarModel>()

    internal val formState = mutableStateOf(InputFieldModel())

    /**
     * Button state is derived and republished here, so every change to isLoading rebuilds the
     * button.
     */
    internal val uiState = MediatorLiveData<PrimaryButtonModel>().apply {
        addSource(isLoading) { publishState() }
    }

    fun onEmailChange(newEmail: String, isValid: Any?) {
        email = newEmail
        formState.value = formState.value.copy(value = newEmail)
        // Republishing after each edit runs validation again, so the button's enabled flag follows
        // the current text.
        publishState()
    }

    override fun requestDismiss() {
        reset()
    }

    /**
     * requestDismiss calls this, so both dismissal paths end in onDismiss.
     */
    override fun reset() {
        onDismiss.invoke()
    }

    fun publishState() {
        val title = getStringResource(R.string.continue_button_input)
        // A null isLoading value counts as not loading.
        val isLoading = this.isLoading.value ?: false
        // For example, a Failure result for "abc" gives a disabled button, and a Success result
        // gives an enabled one.
        val isEnabled = when (emailValidator.validate(email)) {
            is Result.Success -> true
            is Result.Failure -> false
        }
        uiState.postValue(
            PrimaryButtonModel(
                title = title,
                isLoading = isLoading,
                isEnabled = isEnabled,
                onClick = ::onRequestSaveEmail
            )
        )
    }

    private fun onRequestSaveEmail() {
        setStatus(2)
        viewModelScope.launch(Dispatchers.IO) {
            eventTracker.track(EnterEmailSubmitSelectedEvent)

            // Only Empty and Error cause any action. Any other Status leaves the status value that
            // was set before the launch unchanged.
            when (emailUpdater.updateEmail(email)) {
                is Status.Empty -> {
                    // Only a successful update marks the prompt as seen, and onSaved runs after
                    // that on the IO dispatcher.
                    loader.setHasSeenPrompt(true)
                    onSaved.invoke()
                }

                is Status.Error -> {
                    // On failure, the screen tracks the failure event, posts an error-dialog event
                    // and then sets the status back to 0.
                    eventTracker.track(EnterEmailFailedEvent)
                    errorDialogEvents.postValue(Event(GenericDialogErrorEvent()))
                    setStatus(0)
                }

                else -> Unit
            }
        }
    }

    override fun refresh() {
        // Each refresh call tracks one viewed event, so repeated refreshes record repeated views.
        viewModelScope.launch(Dispatchers.IO) {
            eventTracker.track(EnterEmailViewedEvent)
        }
    }
}
