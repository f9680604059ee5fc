/*
 * Singleton event: action contact_driver_selected, screen driver_on_the_way_to_pickup, no params
 * passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object ContactDriverSelectedEvent : AnalyticsEvent(
    actionName = "contact_driver_selected",
    screenName = "driver_on_the_way_to_pickup",
)
