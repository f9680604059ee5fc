package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as update_name_viewed, on the update_name screen.
 */
object UpdateNameViewedEvent : AnalyticsEvent("update_name_viewed", "update_name")
