/*
 * An abstract model that holds what the notification-permission prompt needs and exposes it to the
 * screen and to RequestPushPermissionPromptCoroutine. It keeps the permission requester,
 * permission checker, tracker and the dismiss and go-to-settings callbacks. Dismissing the screen
 * always runs the injected dismiss reference.
 */
package app.notification

import android.app.Application
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.booking.bindings.DismissNotificationsPermissionPromptRef
import app.booking.bindings.GoToNotificationSettingsRef
import app.permissions.NotificationPermissionRequest
import app.permissions.PermissionRequester as NotificationPermissionRequester
import app.permissions.PermissionChecker
import app.permissions.PermissionRequester
import app.ui.ScreenViewModel

abstract class NotificationPermissionViewModel(
        application: Application,
        permissionRequest: NotificationPermissionRequest,
        permissionChecker: PermissionRequester,
        analyticsTracker: TrackElnoViaAnalyticsEventUseCaseImpl,
        onDismiss: DismissNotificationsPermissionPromptRef,
        onGoToSettings: GoToNotificationSettingsRef,
    ) : ScreenViewModel(application) {
        /**
         * RequestPushPermissionPromptCoroutine calls requestPermissions on this one and
         * checkPermission on locationPolicy.
         */
        val bookingPolicy: NotificationPermissionRequester = permissionRequest
        val locationPolicy: PermissionChecker = permissionChecker
        val tracker: TrackAnalyticsEventUseCase = analyticsTracker
        /**
         * Both callbacks are plain functions called synchronously, not suspend functions.
         */
        val dismissSuspend: () -> Unit = onDismiss
        val goSettingsSuspend: () -> Unit = onGoToSettings

        /**
         * Final, so no subclass can route dismissal anywhere but the injected reference.
         */
        final override fun requestDismiss() {
            dismissSuspend.invoke()
        }
    }
