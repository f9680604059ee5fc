package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as default_tip_viewed, on the default_tip screen.
 */
object DefaultTipViewedEvent : AnalyticsEvent("default_tip_viewed", "default_tip")
