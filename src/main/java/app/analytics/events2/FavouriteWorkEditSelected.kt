/*
 * Singleton event reporting favourite_work_edit_selected on the pickup_destination screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object FavouriteWorkEditSelected :
    AnalyticsEvent(actionName = "favourite_work_edit_selected", screenName = "pickup_destination")
