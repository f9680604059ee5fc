package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as add_calendar_succeeded, on the prebook_details screen.
 */
object AddCalendarSucceededEvent : AnalyticsEvent("add_calendar_succeeded", "prebook_details")
