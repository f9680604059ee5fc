package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as favourite_work_save_from_edit_selected, on the favourite_edit screen.
 */
object FavouriteWorkSaveFromEditSelectedEvent : AnalyticsEvent("favourite_work_save_from_edit_selected", "favourite_edit")
