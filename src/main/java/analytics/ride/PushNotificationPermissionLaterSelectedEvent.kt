/*
 * Singleton event: action push_notification_permission_later_selected, screen search_driver, no
 * params passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object PushNotificationPermissionLaterSelectedEvent : AnalyticsEvent(
    actionName = "push_notification_permission_later_selected",
    screenName = "search_driver",
)
