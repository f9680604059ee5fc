/*
 * Singleton event reporting favourite_work_delete_confirm_selected on pickup_destination.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object FavouriteWorkDeleteConfirmSelected :
    AnalyticsEvent(actionName = "favourite_work_delete_confirm_selected", screenName = "pickup_destination")
