/*
 * Same favourite_home_selected action as FavouriteHomeSelected, but attributed to pickup.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object FavouriteHomeSelectedOnPickup :
    AnalyticsEvent(actionName = "favourite_home_selected", screenName = "pickup")
