/*
 * Singleton event: action cancellation_option_viewed, screen driver_on_the_way_to_destination, no
 * params passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object CancellationOptionViewedOnDestinationEvent : AnalyticsEvent(
    actionName = "cancellation_option_viewed",
    screenName = "driver_on_the_way_to_destination",
)
