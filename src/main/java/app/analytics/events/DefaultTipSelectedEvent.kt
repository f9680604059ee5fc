package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as default_tip_selected, on the default_tip screen.
 */
object DefaultTipSelectedEvent : AnalyticsEvent("default_tip_selected", "default_tip")
