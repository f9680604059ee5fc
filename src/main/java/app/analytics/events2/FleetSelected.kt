package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "booking" screen when the passenger picks a fleet's offer.
 */
object FleetSelected :
    AnalyticsEvent(actionName = "fleet_selected", screenName = "booking")
