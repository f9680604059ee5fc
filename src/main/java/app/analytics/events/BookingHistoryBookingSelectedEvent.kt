package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as booking_history_booking_selected, on the booking_history screen.
 */
object BookingHistoryBookingSelectedEvent : AnalyticsEvent("booking_history_booking_selected", "booking_history")
