/*
 * Starts DeleteAccountButtonClickCoroutine on the IO dispatcher in the view model's scope, then
 * immediately posts a delete-account confirmation dialog event carrying DeleteAccountReference.
 */
package userprofile

import androidx.lifecycle.viewModelScope
import app.util.Event
import com.belronex.passengerapp.DeleteAccountConfirmationEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DeleteAccountClickRef(private val viewModel: UserProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            DeleteAccountButtonClickCoroutine(viewModel).run()
        }
        // launch returns at once, so this event is posted without waiting for the coroutine above
        // to finish.
        viewModel.infoDialogEvents.postValue(
            Event(
                DeleteAccountConfirmationEvent(
                    DeleteAccountReference(viewModel))
            )
        )
    }
}
