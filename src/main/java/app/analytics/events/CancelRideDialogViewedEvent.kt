package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as cancel_ride_dialog_viewed, on the prebook_update screen.
 */
object CancelRideDialogViewedEvent : AnalyticsEvent("cancel_ride_dialog_viewed", "prebook_update")
