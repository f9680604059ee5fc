package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as calta_rix_viewed, on the calta_rix screen.
 */
object CaltaRixViewedEvent : AnalyticsEvent("calta_rix_viewed", "calta_rix")
