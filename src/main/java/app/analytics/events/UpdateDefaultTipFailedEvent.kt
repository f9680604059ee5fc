package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as update_default_tip_failed, on the default_tip screen.
 */
object UpdateDefaultTipFailedEvent : AnalyticsEvent("update_default_tip_failed", "default_tip")
