package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "pickup_destination" screen when deleting the home favourite is confirmed.
 */
object FavouriteHomeDeleteConfirmSelected :
    AnalyticsEvent(actionName = "favourite_home_delete_confirm_selected", screenName = "pickup_destination")
