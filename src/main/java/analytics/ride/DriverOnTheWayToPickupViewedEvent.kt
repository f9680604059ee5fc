/*
 * Singleton event: action driver_on_the_way_to_pickup_viewed, screen driver_on_the_way_to_pickup,
 * no params passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object DriverOnTheWayToPickupViewedEvent : AnalyticsEvent(
    actionName = "driver_on_the_way_to_pickup_viewed",
    screenName = "driver_on_the_way_to_pickup",
)
