package analytics.ride

import app.analytics.AnalyticsEvent

/**
 * Logged when push permission is allowed on the search_driver screen.
 */
object PushNotificationPermissionAllowSelectedEvent : AnalyticsEvent(
    name = "push_notification_permission_allow_selected",
    screenName = "search_driver",
)
