package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as booking_history_prebooking_selected, on the booking_history_prebookings screen.
 */
object BookingHistoryPrebookingSelectedEvent : AnalyticsEvent("booking_history_prebooking_selected", "booking_history_prebookings")
