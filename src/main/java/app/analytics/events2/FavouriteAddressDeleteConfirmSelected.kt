package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "pickup_destination" screen when deleting a saved address favourite is confirmed.
 */
object FavouriteAddressDeleteConfirmSelected :
    AnalyticsEvent(actionName = "favourite_address_delete_confirm_selected", screenName = "pickup_destination")
