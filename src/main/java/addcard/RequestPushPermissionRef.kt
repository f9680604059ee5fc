package addcard

import androidx.lifecycle.viewModelScope
import app.notification.NotificationPermissionViewModel
import app.notification.RequestPushPermissionPromptCoroutine
import kotlinx.coroutines.launch

/**
 * The confirm action of the notification permission prompt, bound to [viewModel]: in the view
 * model's scope it dismisses the prompt, then requests the permission or opens the notification
 * settings (see [RequestPushPermissionPromptCoroutine]).
 */
class RequestPushPermissionRef(
    private val viewModel: NotificationPermissionViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            RequestPushPermissionPromptCoroutine(viewModel)()
        }
    }
}
