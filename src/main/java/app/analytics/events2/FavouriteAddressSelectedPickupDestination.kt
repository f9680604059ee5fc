package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * A custom favourite address, selected on the pickup and destination screen.
 */
object FavouriteAddressSelectedPickupDestination :
    AnalyticsEvent(actionName = "favourite_address_selected", screenName = "pickup_destination")
