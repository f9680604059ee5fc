package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as prebook_cancel_selected, on the prebook_update screen.
 */
object PrebookCancelSelectedEvent : AnalyticsEvent("prebook_cancel_selected", "prebook_update")
