package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "booking" screen when an offer's ETA is shown.
 */
object EtaViewedBooking :
    AnalyticsEvent(actionName = "eta_viewed", screenName = "booking")
