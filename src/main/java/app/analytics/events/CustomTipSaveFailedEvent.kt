package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as custom_tip_save_failed, on the custom_tip screen.
 */
object CustomTipSaveFailedEvent : AnalyticsEvent("custom_tip_save_failed", "custom_tip")
