/*
 * Holds the name-editing screen's state. load copies the profile's names into two field states.
 * Every name change writes both the field and the loaded profile, then recomputes whether
 * updateNamesUseCase accepts the pair, which enables saving. Saving hands the edited profile to
 * validator.updateName on an IO coroutine, with the button's loading flag raised around the call,
 * and ends in onSaved or an error dialog. The back icon calls onCancel through reset.
 */
package app.renvonix

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import app.analytics.events.UpdateNameViewedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.di.capitalizeWords
import app.profile.validation.NameUpdater
import evlarel.IconModel
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.ui.ScreenViewModel
import app.ui.getStringResource
import app.ui.trackAsync
import app.util.runIfBothNonNull
import com.apcurium.MK.ACTaxi.R
import profile.name.NameValidator
import state.Result
import state.Status
import app.util.Event
import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.GenericDialogErrorEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import profile.EmailDraft
import app.profile.ProfileRepository

class RenvoNixViewModel(application: Application, private val updateNamesUseCase: NameValidator, private val loadProfileUseCase: ProfileRepository, private val validator: NameUpdater, private val analytics: TrackAnalyticsEventUseCase, private val onSaved: () -> Unit, private val onCancel: () -> Unit) :
    ScreenViewModel(application) {
    /**
     * Null until load succeeds. While it is null, isSaveEnabled returns false and saveNames does
     * nothing.
     */
    private var profile: EmailDraft? = null
    val firstNameState = mutableStateOf(InputFieldModel())
    val lastNameState = mutableStateOf(InputFieldModel())
    val toolbarState = MutableLiveData<ToolbarModel>()
    val saveButtonState =
        MutableLiveData<PrimaryButtonModel>()

    init{
        toolbarState.value = ToolbarModel(
            title = getStringResource(R.string.edit_name_title).capitalizeWords(),
            toolbarNavigationIconModel = IconModel(
                resourceId = R.drawable.ic_arrow_left,
                onClick = {
                    reset()
                }
            )
        )
        saveButtonState.value = PrimaryButtonModel(
            title = getStringResource(R.string.generic_save),
            isEnabled = isSaveEnabled(),
            onClick = {
                saveNames()
            }
        )
    }
    private fun updateFirstName(firstName: String) {
        // The profile is written before isSaveEnabled runs, because isSaveEnabled reads it.
        firstNameState.value = firstNameState.value.copy(value = firstName)
        profile?.firstName = firstName
        // Posted rather than set, which LiveData permits from whatever thread load runs on.
        saveButtonState.postValue(
            saveButtonState.value?.copy(
                isEnabled = isSaveEnabled()
            )
        )
    }

    private fun updateLastName(lastName: String) {
        lastNameState.value = lastNameState.value.copy(value = lastName)
        profile?.lastName = lastName
        saveButtonState.postValue(
            saveButtonState.value?.copy(
                isEnabled = isSaveEnabled()
            )
        )

    }
     fun isSaveEnabled(): Boolean {
        return runIfBothNonNull(
            profile?.firstName,
            profile?.lastName,
        ) { firstName, lastName ->
            updateNamesUseCase.isValidName(
                firstName,
                lastName
            )
        } ?: false
    }
    override fun reset(){
        onCancel()
    }
    override fun refresh() {
        trackAsync(analytics, UpdateNameViewedEvent)
    }
    suspend fun load(){
        val profileResult = loadProfileUseCase.getProfile(false)
        if (profileResult is Result.Success) {
            setStatus(StatusType.IDLE)
            // Assigned before the update calls, which write into it and read it for isSaveEnabled.
            profile = profileResult.data
            // A missing name becomes an empty field and is written back into profile as "". For
            // example, a profile with lastName "Li" and no first name ends with firstName "", and
            // isValidName("", "Li") decides the button.
            updateFirstName(profile?.firstName.orEmpty())
            updateLastName(profile?.lastName.orEmpty())
        } else if (profileResult is Result.Failure) {
            // profile stays null on failure, so the button stays disabled whatever is typed
            // afterwards.
            setStatus(StatusType.ERROR)
            updateFirstName("")
            updateLastName("")
        }
    }

    /**
     * Sends the edited names through the name updater; once they are saved the screen goes back to
     * the profile, else the error dialog shows and the names stay to be corrected.
     */
    private fun saveNames() {
        val names = profile ?: return
        // Set directly on the calling thread; the final clear posts instead, because it runs on
        // the IO dispatcher.
        saveButtonState.value = saveButtonState.value?.copy(isLoading = true)
        viewModelScope.launch(Dispatchers.IO) {
            // Both outcomes run on the IO thread. A Status that matches neither branch only clears
            // the loading flag.
            when (validator.updateName(names, null)) {
                is Status.Empty -> onSaved()
                is Status.Error -> errorDialogEvents.postValue(Event(GenericDialogErrorEvent()))
            }
            saveButtonState.postValue(saveButtonState.value?.copy(isLoading = false))
        }
    }

    /** The first-name field's input: the typed text becomes the first name. */
    fun onFirstNameChanged(firstName: String, isValid: Any?) = updateFirstName(firstName)

    /** The first-name field's clear button: the first name becomes empty. */
    fun clearFirstName() = updateFirstName("")

    /** The last-name field's input: the typed text becomes the last name. */
    fun onLastNameChanged(lastName: String, isValid: Any?) = updateLastName(lastName)

    /** The last-name field's clear button: the last name becomes empty. */
    fun clearLastName() = updateLastName("")
}
