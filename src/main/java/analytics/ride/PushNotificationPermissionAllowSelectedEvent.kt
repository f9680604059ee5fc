/*
 * Singleton event: action push_notification_permission_allow_selected, screen search_driver, no
 * params passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object PushNotificationPermissionAllowSelectedEvent : AnalyticsEvent(
    actionName = "push_notification_permission_allow_selected",
    screenName = "search_driver",
)
