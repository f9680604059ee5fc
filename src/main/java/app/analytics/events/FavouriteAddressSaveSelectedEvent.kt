package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as favourite_address_save_selected, on the favourite_add screen.
 */
object FavouriteAddressSaveSelectedEvent : AnalyticsEvent("favourite_address_save_selected", "favourite_add")
