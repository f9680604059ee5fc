/*
 * Singleton event: action cancellation_option_viewed, screen driver_on_the_way_to_pickup, no
 * params passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object CancellationOptionViewedOnPickupEvent : AnalyticsEvent(
    actionName = "cancellation_option_viewed",
    screenName = "driver_on_the_way_to_pickup",
)
