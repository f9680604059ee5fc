package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The work favourite, selected on the pickup screen.
 */
object FavouriteWorkSelectedPickup :
    AnalyticsEvent(actionName = "favourite_work_selected", screenName = "pickup")
