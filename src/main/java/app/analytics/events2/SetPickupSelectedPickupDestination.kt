package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The pickup field, selected on the pickup and destination screen.
 */
object SetPickupSelectedPickupDestination :
    AnalyticsEvent(actionName = "set_pickup_selected", screenName = "pickup_destination")
