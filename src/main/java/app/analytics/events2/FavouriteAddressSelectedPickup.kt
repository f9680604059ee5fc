package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * A custom favourite address, selected on the pickup screen.
 */
object FavouriteAddressSelectedPickup :
    AnalyticsEvent(actionName = "favourite_address_selected", screenName = "pickup")
