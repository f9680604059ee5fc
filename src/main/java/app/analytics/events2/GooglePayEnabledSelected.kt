package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "booking" screen when the passenger chooses to enable Google Pay.
 */
object GooglePayEnabledSelected :
    AnalyticsEvent(actionName = "google_pay_enabled_selected", screenName = "booking")
