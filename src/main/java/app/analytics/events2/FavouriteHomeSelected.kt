package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Same event name as FavouriteHomeSelectedOnPickup; only the screen differs.
 */
object FavouriteHomeSelected :
    AnalyticsEvent(name = "favourite_home_selected", currentScreen = "pickup_destination")
