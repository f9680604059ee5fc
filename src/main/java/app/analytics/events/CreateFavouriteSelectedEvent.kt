package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as create_favourite_selected, on the pickup_destination screen.
 */
object CreateFavouriteSelectedEvent : AnalyticsEvent("create_favourite_selected", "pickup_destination")
