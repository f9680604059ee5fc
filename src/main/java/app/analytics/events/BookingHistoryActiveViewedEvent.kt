package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as booking_history_active_viewed, on the booking_history_active screen.
 */
object BookingHistoryActiveViewedEvent : AnalyticsEvent("booking_history_active_viewed", "booking_history_active")
