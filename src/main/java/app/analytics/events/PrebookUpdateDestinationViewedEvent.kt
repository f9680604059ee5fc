package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as prebook_update_destination_viewed, on the prebook_update screen.
 */
object PrebookUpdateDestinationViewedEvent : AnalyticsEvent("prebook_update_destination_viewed", "prebook_update")
