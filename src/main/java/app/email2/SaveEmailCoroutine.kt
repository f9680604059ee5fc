/*
 * Saves the edited email through the profile repository and records selected, succeeded or failed
 * analytics events. An Empty status is success: the loader event is posted, the save button stops
 * loading and onSuccess runs. An Error status posts a dialog event and stops loading, and any
 * other status posts nothing.
 */
package app.email2

import app.analytics.events.UpdateEmailSaveFailedEvent
import app.analytics.events.UpdateEmailSaveSelectedEvent
import app.analytics.events.UpdateEmailSaveSucceededEvent
import state.Status
import app.util.Event
import com.belronex.passengerapp.DefaultLoader
import com.belronex.passengerapp.BookingErrorMapper
import com.belronex.passengerapp.EmailAlreadyExistsErrorEvent
import com.belronex.passengerapp.GenericDialogErrorEvent
import app.ui.trackAsync

internal suspend fun EmailViewModel.saveEmail() {
    trackAsync(commandDispatcher, UpdateEmailSaveSelectedEvent)
    // A null field value is sent as an empty string, so the call still goes out.
    val status = profileRepository.updateEmail(formState.value.value.orEmpty())
    when (status) {
        is Status.Empty -> {
            trackAsync(commandDispatcher, UpdateEmailSaveSucceededEvent)
            pickerEvents.postValue(Event(DefaultLoader))
            saveState.postValue(saveState.value?.copy(isLoading = false))
            onSuccess()
        }
        is Status.Error -> {
            // selectOrFallback receives the error and a fallback lambda. This code only chooses
            // which fallback is passed: the already-exists event for that code, and the generic
            // dialog otherwise.
            if (status.error?.code == "EMAIL_ALREADY_EXISTS") {
                errorDialogEvents.postValue(
                    Event(
                        BookingErrorMapper.selectOrFallback(status.error) {
                            EmailAlreadyExistsErrorEvent
                        }
                    )
                )
            } else {
                errorDialogEvents.postValue(
                    Event(
                        BookingErrorMapper.selectOrFallback(status.error) {
                            GenericDialogErrorEvent()
                        }
                    )
                )
            }
            saveState.postValue(saveState.value?.copy(isLoading = false))
            trackAsync(commandDispatcher, UpdateEmailSaveFailedEvent)
        }
        else -> Unit
    }
}
