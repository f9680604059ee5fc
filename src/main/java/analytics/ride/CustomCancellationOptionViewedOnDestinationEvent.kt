/*
 * Singleton event: action custom_cancellation_option_viewed, screen
 * driver_on_the_way_to_destination, with no params passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object CustomCancellationOptionViewedOnDestinationEvent : AnalyticsEvent(
    actionName = "custom_cancellation_option_viewed",
    screenName = "driver_on_the_way_to_destination",
)
