/*
 * Singleton event: action contact_support_succeeded, screen driver_on_the_way_to_pickup, no params
 * passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object ContactSupportSucceededEvent : AnalyticsEvent(
    actionName = "contact_support_succeeded",
    screenName = "driver_on_the_way_to_pickup",
)
