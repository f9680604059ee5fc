/*
 * Drives the onboarding name screen. Each name edit writes into the nameForm draft and its field
 * state, then updateUiState rebuilds the continue button, enabled only when the validator accepts
 * both names. Submitting sends the draft through the NameUpdater on a background dispatcher. On
 * success it calls navigateAction; on failure it posts an error dialog, resets the status and
 * tracks a failure event.
 */
package onboarding

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.events3.EnterNameFailedEvent
import app.analytics.events3.EnterNameViewedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.profile.validation.NameUpdater
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.ui.ScreenViewModel
import app.ui.getStringResource
import app.util.Event
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.GenericDialogErrorEvent
import profile.EmailDraft
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import profile.name.NameValidator
import state.Status

class OnboardingNameViewModel(
    application: Application,
    val nameValidator: NameValidator,
    updater: NameUpdater,
    tracker: TrackAnalyticsEventUseCase,
    private val navigateAction: suspend () -> Unit,
    private val onDismiss: () -> Unit,
) : ScreenViewModel(application) {

    /**
     * eventLogger holds the NameUpdater that saves the name, and profileRepository holds the
     * analytics tracker.
     */
    private val eventLogger: NameUpdater = updater
    private val profileRepository: TrackAnalyticsEventUseCase = tracker
    /**
     * The validator and updateName both read this draft; edit it only through the change handlers,
     * or the button state will fall out of step.
     */
    val nameForm = EmailDraft()

    val toolbarState = MutableLiveData<ToolbarModel>()
    val firstNameState = mutableStateOf(InputFieldModel())
    val lastNameState = mutableStateOf(InputFieldModel())

    /**
     * The button model is rebuilt whenever isLoading changes, so the loading flag follows it
     * without a separate trigger.
     */
    val uiState = MediatorLiveData<PrimaryButtonModel>().apply {
        // uiState holds no value until isLoading emits while uiState is observed, or until a name
        // changes.
        addSource(isLoading) { updateUiState() }
    }

    override fun requestDismiss() {
        onDismiss.invoke()
    }

    fun updateUiState() {
        val title = getStringResource(R.string.continue_button_input)
        // A true isLoading is shown as loading on the button; null or false means not loading.
        val isLoading = this.isLoading.value == true
        val isEnabled = nameValidator.isValidName(nameForm.firstName, nameForm.lastName)

        // postValue lets this run from the background submit coroutine as well as the main thread;
        // several posts made before the main thread runs collapse into the last one.
        uiState.postValue(
            PrimaryButtonModel(
                title = title,
                isLoading = isLoading,
                isEnabled = isEnabled,
                onClick = ::onRequestNamesSubmit,
            )
        )
    }

    fun onRequestNamesSubmit() {
        viewModelScope.launch(Dispatchers.Default) {
            // The status stays at 2 after a successful update and returns to 0 only on an error.
            setStatus(2)

            when (eventLogger.updateName(nameForm, null)) {
                is Status.Empty -> navigateAction.invoke()
                is Status.Error -> {
                    // The dialog event is wrapped in Event and posted rather than set, because
                    // this runs off the main thread.
                    errorDialogEvents.postValue(Event(GenericDialogErrorEvent()))
                    setStatus(0)
                    profileRepository.track(EnterNameFailedEvent)
                }
            }
        }
    }

    override fun refresh() {
        viewModelScope.launch(Dispatchers.Default) {
            profileRepository.track(EnterNameViewedEvent)
        }
    }

    /** Takes the typed first name into the draft and its field, then rebuilds the button. */
    fun onFirstNameFieldChanged(newFirstName: String, isValid: Any?) {
        nameForm.firstName = newFirstName
        // copy keeps the field's other properties and replaces only its value; assigning the new
        // model to the state recomposes its readers.
        firstNameState.value = firstNameState.value.copy(value = newFirstName)
        updateUiState()
    }

    /** Takes the typed last name into the draft and its field, then rebuilds the button. */
    fun onLastNameFieldChanged(newLastName: String, isValid: Any?) {
        nameForm.lastName = newLastName
        lastNameState.value = lastNameState.value.copy(value = newLastName)
        updateUiState()
    }
}
