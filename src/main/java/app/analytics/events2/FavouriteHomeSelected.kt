/*
 * Reports favourite_home_selected on pickup_destination; FavouriteHomeSelectedOnPickup shares this
 * action name.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object FavouriteHomeSelected :
    AnalyticsEvent(actionName = "favourite_home_selected", screenName = "pickup_destination")
