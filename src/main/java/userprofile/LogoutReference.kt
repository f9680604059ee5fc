/*
 * Callable that runs the logout on the IO dispatcher in the view model's scope. It is the callback
 * carried by the logout confirmation event.
 */
package userprofile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LogoutReference(private val viewModel: UserProfileViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            LogoutCoroutine(viewModel).run()
        }
    }
}
