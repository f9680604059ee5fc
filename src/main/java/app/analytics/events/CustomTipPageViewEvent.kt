package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as custom_tip_page_view, on the custom_tip screen.
 */
object CustomTipPageViewEvent : AnalyticsEvent("custom_tip_page_view", "custom_tip")
