package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "pickup" screen when an ETA is shown.
 */
object EtaViewedPickup :
    AnalyticsEvent(actionName = "eta_viewed", screenName = "pickup")
