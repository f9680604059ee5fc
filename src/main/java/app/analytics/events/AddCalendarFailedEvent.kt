package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as add_calendar_failed, on the prebook_details screen.
 */
object AddCalendarFailedEvent : AnalyticsEvent("add_calendar_failed", "prebook_details")
