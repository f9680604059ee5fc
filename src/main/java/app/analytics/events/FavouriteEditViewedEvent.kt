package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as favourite_edit_viewed, on the favourite_edit screen.
 */
object FavouriteEditViewedEvent : AnalyticsEvent("favourite_edit_viewed", "favourite_edit")
