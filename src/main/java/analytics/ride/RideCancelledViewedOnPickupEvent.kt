/*
 * Singleton event: action ride_cancelled_viewed, screen driver_on_the_way_to_pickup, no params
 * passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object RideCancelledViewedOnPickupEvent : AnalyticsEvent(
    actionName = "ride_cancelled_viewed",
    screenName = "driver_on_the_way_to_pickup",
)
