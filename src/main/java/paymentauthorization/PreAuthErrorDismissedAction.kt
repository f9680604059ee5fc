/*
 * Callable that runs the view model's pre-auth error dismissal coroutine on the IO dispatcher,
 * within the view model's scope.
 */
package paymentauthorization

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreAuthErrorDismissedAction(
    private val viewModel: PaymentAuthorizationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.onPreAuthErrorDismissedCoroutine()
        }
    }
}
