package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as prebook_update_pickup_viewed, on the prebook_update screen.
 */
object PrebookUpdatePickupViewedEvent : AnalyticsEvent("prebook_update_pickup_viewed", "prebook_update")
