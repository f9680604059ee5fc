/*
 * Singleton event: action custom_cancellation_option_viewed, screen search_driver, no params
 * passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object CustomCancellationOptionViewedSearchDriverEvent : AnalyticsEvent(
    actionName = "custom_cancellation_option_viewed",
    screenName = "search_driver",
)
