package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as favourite_address_delete_selected, on the favourite_edit screen.
 */
object FavouriteAddressDeleteSelectedEvent : AnalyticsEvent("favourite_address_delete_selected", "favourite_edit")
