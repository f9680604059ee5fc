/*
 * Singleton event: action ride_tip_selected, screen driver_on_the_way_to_pickup, no params passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object RideTipSelectedOnPickupEvent : AnalyticsEvent(
    actionName = "ride_tip_selected",
    screenName = "driver_on_the_way_to_pickup",
)
