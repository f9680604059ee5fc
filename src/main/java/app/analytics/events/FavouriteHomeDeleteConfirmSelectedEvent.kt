package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as favourite_home_delete_confirm_selected, on the favourite_edit screen.
 */
object FavouriteHomeDeleteConfirmSelectedEvent : AnalyticsEvent("favourite_home_delete_confirm_selected", "favourite_edit")
