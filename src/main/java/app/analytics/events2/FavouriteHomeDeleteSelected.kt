/*
 * Singleton event reporting favourite_home_delete_selected on the pickup_destination screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object FavouriteHomeDeleteSelected :
    AnalyticsEvent(actionName = "favourite_home_delete_selected", screenName = "pickup_destination")
