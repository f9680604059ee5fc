package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "booking" screen when the Google Pay prompt is declined.
 */
object GooglePayNotNowSelected :
    AnalyticsEvent(actionName = "google_pay_not_now_selected", screenName = "booking")
