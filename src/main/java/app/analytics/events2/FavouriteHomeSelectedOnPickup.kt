package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Same event name as FavouriteHomeSelected; the screen is "pickup" instead.
 */
object FavouriteHomeSelectedOnPickup :
    AnalyticsEvent(name = "favourite_home_selected", currentScreen = "pickup")
