/*
 * Sends the account deletion request through the view model's profileLoader and maps each
 * DeleteResult case to an analytics event and, on failure, a dialog; as a suspend function it must
 * run inside a coroutine.
 */
package userprofile

import app.analytics.events.DeleteAccountFailedEvent
import app.analytics.events.DeleteAccountSucceededEvent
import app.util.Event
import com.belronex.passengerapp.DeleteAccountPeldeTroError
import com.belronex.passengerapp.GenericDialogErrorEvent
import deleteaccount.DeleteResult

internal suspend fun deleteAccountLambda(viewModel: UserProfileViewModel) {
    val result = viewModel.profileLoader.load()
    when (result) {
        is DeleteResult.Success -> viewModel.accountUseCase.track(DeleteAccountSucceededEvent)
        is DeleteResult.Failure -> {
            viewModel.accountUseCase.track(DeleteAccountFailedEvent)
            // Failure gets its own error dialog, Error falls back to the generic one, and Success
            // posts no dialog at all.
            viewModel.infoDialogEvents.postValue(Event(DeleteAccountPeldeTroError))
        }
        is DeleteResult.Error -> {
            viewModel.accountUseCase.track(DeleteAccountFailedEvent)
            viewModel.infoDialogEvents.postValue(Event(GenericDialogErrorEvent()))
        }
    }
}
