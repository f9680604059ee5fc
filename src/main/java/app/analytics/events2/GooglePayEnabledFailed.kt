package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "booking" screen when enabling Google Pay failed.
 */
object GooglePayEnabledFailed :
    AnalyticsEvent(actionName = "google_pay_enabled_failed", screenName = "booking")
