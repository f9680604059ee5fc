package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as prebook_update_via_viewed, on the prebook_update screen.
 */
object PrebookUpdateViaViewedEvent : AnalyticsEvent("prebook_update_via_viewed", "prebook_update")
