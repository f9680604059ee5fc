package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as prebook_update_succeeded, on the prebook_update screen.
 */
object PrebookUpdateSucceededEvent : AnalyticsEvent("prebook_update_succeeded", "prebook_update")
