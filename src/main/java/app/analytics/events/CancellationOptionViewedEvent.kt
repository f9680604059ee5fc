package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as cancellation_option_viewed, on the history_confirmation screen.
 */
object CancellationOptionViewedEvent : AnalyticsEvent("cancellation_option_viewed", "history_confirmation")
