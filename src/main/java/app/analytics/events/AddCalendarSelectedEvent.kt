package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as add_calendar_selected, on the prebook_details screen.
 */
object AddCalendarSelectedEvent : AnalyticsEvent("add_calendar_selected", "prebook_details")
