package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as favourite_limit_dialog_viewed, on the favourite_add screen.
 */
object FavouriteLimitDialogViewedEvent : AnalyticsEvent("favourite_limit_dialog_viewed", "favourite_add")
