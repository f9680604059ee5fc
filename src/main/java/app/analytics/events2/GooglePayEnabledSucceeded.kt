package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "booking" screen when Google Pay was enabled.
 */
object GooglePayEnabledSucceeded :
    AnalyticsEvent(actionName = "google_pay_enabled_succeeded", screenName = "booking")
