package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as custom_tip_save_success, on the custom_tip screen.
 */
object CustomTipSaveSuccessEvent : AnalyticsEvent("custom_tip_save_success", "custom_tip")
