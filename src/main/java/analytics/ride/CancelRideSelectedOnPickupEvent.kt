/*
 * Singleton event: action cancel_ride_selected, screen driver_on_the_way_to_pickup, no params
 * passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object CancelRideSelectedOnPickupEvent : AnalyticsEvent(
    actionName = "cancel_ride_selected",
    screenName = "driver_on_the_way_to_pickup",
)
