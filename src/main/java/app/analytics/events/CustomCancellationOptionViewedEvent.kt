package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as custom_cancellation_option_viewed, on the history_confirmation screen.
 */
object CustomCancellationOptionViewedEvent : AnalyticsEvent("custom_cancellation_option_viewed", "history_confirmation")
