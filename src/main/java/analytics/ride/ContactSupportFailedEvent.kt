/*
 * Singleton event: action contact_support_failed, screen driver_on_the_way_to_pickup, no params
 * passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object ContactSupportFailedEvent : AnalyticsEvent(
    actionName = "contact_support_failed",
    screenName = "driver_on_the_way_to_pickup",
)
