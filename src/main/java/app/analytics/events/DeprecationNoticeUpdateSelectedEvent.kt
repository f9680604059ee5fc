package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as deprecation_notice_update_selected, on the deprecation_notice screen.
 */
object DeprecationNoticeUpdateSelectedEvent : AnalyticsEvent("deprecation_notice_update_selected", "deprecation_notice")
