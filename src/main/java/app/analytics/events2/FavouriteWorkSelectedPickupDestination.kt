package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The work favourite, selected on the pickup and destination screen.
 */
object FavouriteWorkSelectedPickupDestination :
    AnalyticsEvent(actionName = "favourite_work_selected", screenName = "pickup_destination")
