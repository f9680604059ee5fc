/*
 * Singleton event: action call_icon_selected, screen driver_on_the_way_to_pickup, no params
 * passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object CallIconSelectedOnPickupEvent : AnalyticsEvent(
    actionName = "call_icon_selected",
    screenName = "driver_on_the_way_to_pickup",
)
