/*
 * Resends the verification email after recording the selection for analytics. An Empty status from
 * preferences.fetch() counts as success and finishes through onSuccess, while any other status
 * shows a generic error dialog.
 */
package app.email2

import app.analytics.events.ResendVerificationEmailSelectedEvent
import state.Status
import app.util.Event
import com.belronex.passengerapp.DefaultLoader
import com.belronex.passengerapp.GenericDialogErrorEvent
import app.ui.trackAsync

internal suspend fun EmailViewModel.resendEmail() {
    trackAsync(commandDispatcher, ResendVerificationEmailSelectedEvent)
    val status = preferences.fetch()
    when (status) {
        is Status.Empty -> {
            pickerEvents.postValue(Event(DefaultLoader))
            // Loading is cleared in both branches. If resendState holds no model, the safe call
            // posts null.
            resendState.postValue(resendState.value?.copy(isLoading = false))
            onSuccess()
        }
        else -> {
            resendState.postValue(resendState.value?.copy(isLoading = false))
            errorDialogEvents.postValue(Event(GenericDialogErrorEvent()))
        }

    }
}
