package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as favourite_home_save_selected, on the favourite_add screen.
 */
object FavouriteHomeSaveSelectedEvent : AnalyticsEvent("favourite_home_save_selected", "favourite_add")
