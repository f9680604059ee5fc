package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as booking_history_details_viewed, on the booking_history_details screen.
 */
object BookingHistoryDetailsViewedEvent : AnalyticsEvent("booking_history_details_viewed", "booking_history_details")
