/*
 * Callable that starts account deletion on the IO dispatcher in the view model's scope, so
 * invoking it returns at once.
 */
package userprofile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DeleteAccountReference(private val viewModel: UserProfileViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            deleteAccountLambda(viewModel)
        }
    }
}
