package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as favourite_work_save_selected, on the favourite_add screen.
 */
object FavouriteWorkSaveSelectedEvent : AnalyticsEvent("favourite_work_save_selected", "favourite_add")
