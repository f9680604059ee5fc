/*
 * Singleton event: action contact_driver_failed, screen driver_on_the_way_to_pickup, no params
 * passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object ContactDriverFailedEvent : AnalyticsEvent(
    actionName = "contact_driver_failed",
    screenName = "driver_on_the_way_to_pickup",
)
