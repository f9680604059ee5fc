package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as log_out_failed, on the profile screen.
 */
object LogOutFailedEvent : AnalyticsEvent("log_out_failed", "profile")
