package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as prebook_update_viewed, on the prebook_update screen.
 */
object PrebookUpdateViewedEvent : AnalyticsEvent("prebook_update_viewed", "prebook_update")
