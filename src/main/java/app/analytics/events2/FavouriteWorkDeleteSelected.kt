package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * First step of deleting the work favourite; a confirm event follows.
 */
object FavouriteWorkDeleteSelected :
    AnalyticsEvent(name = "favourite_work_delete_selected", currentScreen = "pickup_destination")
