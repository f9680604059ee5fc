package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as update_default_tip_succeeded, on the default_tip screen.
 */
object UpdateDefaultTipSucceededEvent : AnalyticsEvent("update_default_tip_succeeded", "default_tip")
