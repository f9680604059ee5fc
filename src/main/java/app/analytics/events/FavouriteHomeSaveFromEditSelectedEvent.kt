package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as favourite_home_save_from_edit_selected, on the favourite_edit screen.
 */
object FavouriteHomeSaveFromEditSelectedEvent : AnalyticsEvent("favourite_home_save_from_edit_selected", "favourite_edit")
