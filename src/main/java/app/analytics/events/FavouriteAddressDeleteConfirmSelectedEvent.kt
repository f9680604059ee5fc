package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as favourite_address_delete_confirm_selected, on the favourite_edit screen.
 */
object FavouriteAddressDeleteConfirmSelectedEvent : AnalyticsEvent("favourite_address_delete_confirm_selected", "favourite_edit")
