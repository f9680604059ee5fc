package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as log_out_succeeded, on the profile screen.
 */
object LogOutSucceededEvent : AnalyticsEvent("log_out_succeeded", "profile")
