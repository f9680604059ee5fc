/*
 * A concrete model for the notification-permission screen that adds no behaviour. It passes every
 * constructor argument in the same order to the abstract base, so the screen's model can be
 * created.
 */
package app.notification

import android.app.Application
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.booking.bindings.DismissNotificationsPermissionPromptRef
import app.booking.bindings.GoToNotificationSettingsRef
import app.permissions.NotificationPermissionRequest
import app.permissions.PermissionRequester

class NotificationPermissionViewModelImpl(
    application: Application,
    permissionRequest: NotificationPermissionRequest,
    permissionChecker: PermissionRequester,
    analyticsTracker: TrackElnoViaAnalyticsEventUseCaseImpl,
    dismissPrompt: DismissNotificationsPermissionPromptRef,
    goToSettings: GoToNotificationSettingsRef
) : NotificationPermissionViewModel(
    application,
    permissionRequest,
    permissionChecker,
    analyticsTracker,
    dismissPrompt,
    goToSettings
)
