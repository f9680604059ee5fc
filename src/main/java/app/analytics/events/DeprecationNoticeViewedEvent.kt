package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as deprecation_notice_viewed, on the deprecation_notice screen.
 */
object DeprecationNoticeViewedEvent : AnalyticsEvent("deprecation_notice_viewed", "deprecation_notice")
