package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as custom_tip_save_selected, on the custom_tip screen.
 */
object CustomTipSaveSelectedEvent : AnalyticsEvent("custom_tip_save_selected", "custom_tip")
