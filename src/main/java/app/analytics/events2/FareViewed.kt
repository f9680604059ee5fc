package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "booking" screen when the fare of the selected offer is shown.
 */
object FareViewed :
    AnalyticsEvent(actionName = "fare_viewed", screenName = "booking")
