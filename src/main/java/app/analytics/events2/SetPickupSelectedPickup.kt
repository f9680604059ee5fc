package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The pickup marker, selected on the pickup screen.
 */
object SetPickupSelectedPickup :
    AnalyticsEvent(actionName = "set_pickup_selected", screenName = "pickup")
