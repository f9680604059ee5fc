/*
 * Singleton event: action push_notification_permission_viewed, screen search_driver, no params
 * passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object PushNotificationPermissionViewedEvent : AnalyticsEvent(
    actionName = "push_notification_permission_viewed",
    screenName = "search_driver",
)
