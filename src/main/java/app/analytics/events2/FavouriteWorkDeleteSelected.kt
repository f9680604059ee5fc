/*
 * Singleton event reporting favourite_work_delete_selected on the pickup_destination screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object FavouriteWorkDeleteSelected :
    AnalyticsEvent(actionName = "favourite_work_delete_selected", screenName = "pickup_destination")
