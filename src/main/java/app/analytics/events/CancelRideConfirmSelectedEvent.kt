package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as cancel_ride_confirm_selected, on the prebook_update screen.
 */
object CancelRideConfirmSelectedEvent : AnalyticsEvent("cancel_ride_confirm_selected", "prebook_update")
