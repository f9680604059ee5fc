/*
 * Singleton event: action driver_on_the_way_to_destination_viewed, screen
 * driver_on_the_way_to_destination, with no params passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object DriverOnTheWayToDestinationViewedEvent : AnalyticsEvent(
    actionName = "driver_on_the_way_to_destination_viewed",
    screenName = "driver_on_the_way_to_destination",
)
