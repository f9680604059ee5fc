package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as calta_rix_submit_selected, on the calta_rix screen.
 */
object CaltaRixSubmitSelectedEvent : AnalyticsEvent("calta_rix_submit_selected", "calta_rix")
