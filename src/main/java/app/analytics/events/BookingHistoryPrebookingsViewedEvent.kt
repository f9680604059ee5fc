package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as booking_history_prebookings_viewed, on the booking_history_prebookings screen.
 */
object BookingHistoryPrebookingsViewedEvent : AnalyticsEvent("booking_history_prebookings_viewed", "booking_history_prebookings")
