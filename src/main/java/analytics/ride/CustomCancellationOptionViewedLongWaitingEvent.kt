/*
 * Singleton event: action custom_cancellation_option_viewed, screen long_waiting_time, no params
 * passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object CustomCancellationOptionViewedLongWaitingEvent : AnalyticsEvent(
    actionName = "custom_cancellation_option_viewed",
    screenName = "long_waiting_time",
)
