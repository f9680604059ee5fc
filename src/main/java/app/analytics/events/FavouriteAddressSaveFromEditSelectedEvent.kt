package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as favourite_address_save_from_edit_selected, on the favourite_edit screen.
 */
object FavouriteAddressSaveFromEditSelectedEvent : AnalyticsEvent("favourite_address_save_from_edit_selected", "favourite_edit")
