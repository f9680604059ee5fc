package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Edit of a custom favourite address, logged on "pickup_destination".
 */
object FavouriteAddressEditSelected :
    AnalyticsEvent(actionName = "favourite_address_edit_selected", screenName = "pickup_destination")
