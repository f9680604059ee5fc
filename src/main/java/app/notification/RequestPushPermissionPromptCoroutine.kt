/*
 * A callable step that closes the notification prompt, checks the POST_NOTIFICATIONS permission,
 * and then opens the notification settings or asks for the permission.
 */
package app.notification

import permission.PermissionResult

class RequestPushPermissionPromptCoroutine(
        private val viewModel: NotificationPermissionViewModel
    ) {
        suspend operator fun invoke() {
            // The prompt is dismissed first, so it is closed whichever branch follows.
            viewModel.dismissSuspend.invoke()
            val notificationPermission = android.Manifest.permission.POST_NOTIFICATIONS
            val decision = viewModel.locationPolicy.checkPermission(notificationPermission)
            // A granted decision opens settings. A refusal, or any result that is not a Decision,
            // asks for the permission.
            if (decision is PermissionResult.Decision) {
                if (decision.granted) {
                    viewModel.goSettingsSuspend.invoke()
                } else {
                    viewModel.bookingPolicy.requestPermissions()
                }
            } else {
                viewModel.bookingPolicy.requestPermissions()
            }
        }
    }
