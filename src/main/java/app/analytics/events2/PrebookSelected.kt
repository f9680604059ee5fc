package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "booking" screen when the passenger chooses to book for later.
 */
object PrebookSelected :
    AnalyticsEvent(actionName = "prebook_selected", screenName = "booking")
