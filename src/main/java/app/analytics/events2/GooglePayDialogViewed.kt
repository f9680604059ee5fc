package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "booking" screen when the Google Pay prompt is shown.
 */
object GooglePayDialogViewed :
    AnalyticsEvent(actionName = "google_pay_dialog_viewed", screenName = "booking")
