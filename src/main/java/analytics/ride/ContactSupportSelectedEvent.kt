/*
 * Singleton event: action contact_support_selected, screen driver_on_the_way_to_pickup, no params
 * passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object ContactSupportSelectedEvent : AnalyticsEvent(
    actionName = "contact_support_selected",
    screenName = "driver_on_the_way_to_pickup",
)
