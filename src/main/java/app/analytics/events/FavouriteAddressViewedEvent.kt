package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as favourite_address_viewed, on the favourite_address screen.
 */
object FavouriteAddressViewedEvent : AnalyticsEvent("favourite_address_viewed", "favourite_address")
