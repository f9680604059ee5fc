/*
 * Singleton event: action cancellation_option_viewed, screen search_driver, no params passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object CancellationOptionViewedSearchDriverEvent : AnalyticsEvent(
    actionName = "cancellation_option_viewed",
    screenName = "search_driver",
)
