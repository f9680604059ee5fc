package addcard

import app.notification.NotificationPermissionViewModel

/**
 * The dismiss action of the notification permission prompt, bound to [viewModel]'s
 * requestDismiss.
 */
class DismissPushPermissionRef(
    private val viewModel: NotificationPermissionViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.requestDismiss()
    }
}
