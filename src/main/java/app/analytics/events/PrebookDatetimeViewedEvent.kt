package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as prebook_datetime_viewed, on the prebook_datetime screen.
 */
object PrebookDatetimeViewedEvent : AnalyticsEvent("prebook_datetime_viewed", "prebook_datetime")
