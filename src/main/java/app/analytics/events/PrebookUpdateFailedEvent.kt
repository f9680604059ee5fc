package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as prebook_update_failed, on the prebook_update screen.
 */
object PrebookUpdateFailedEvent : AnalyticsEvent("prebook_update_failed", "prebook_update")
