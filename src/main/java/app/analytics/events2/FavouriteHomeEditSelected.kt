/*
 * Singleton event reporting favourite_home_edit_selected on the pickup_destination screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object FavouriteHomeEditSelected :
    AnalyticsEvent(actionName = "favourite_home_edit_selected", screenName = "pickup_destination")
