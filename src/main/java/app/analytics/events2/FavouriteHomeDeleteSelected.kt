package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Deletion of the home favourite, logged on "pickup_destination".
 */
object FavouriteHomeDeleteSelected :
    AnalyticsEvent(name = "favourite_home_delete_selected", currentScreen = "pickup_destination")
