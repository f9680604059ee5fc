package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as favourite_add_viewed, on the favourite_add screen.
 */
object FavouriteAddViewedEvent : AnalyticsEvent("favourite_add_viewed", "favourite_add")
