package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as booking_history_viewed, on the booking_history screen.
 */
object BookingHistoryViewedEvent : AnalyticsEvent("booking_history_viewed", "booking_history")
