/*
 * Handles the logout button. It tracks the selection in the background and posts a confirmation
 * event that carries a LogoutReference, so logout runs only if that callback is invoked.
 */
package userprofile

import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.LogoutConfirmationEvent
import app.util.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LogoutButtonClickReference(private val viewModel: UserProfileViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            LogoutButtonClickCoroutine(viewModel).run()
        }

        // Posted without waiting for tracking; postValue can be called from any thread.
        viewModel.events.postValue(Event(LogoutConfirmationEvent(LogoutReference(viewModel))))
    }
}
