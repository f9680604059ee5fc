package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as log_out_selected, on the profile screen.
 */
object LogOutSelectedEvent : AnalyticsEvent("log_out_selected", "profile")
