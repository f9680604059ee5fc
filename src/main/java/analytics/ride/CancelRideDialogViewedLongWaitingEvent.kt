/*
 * Singleton event: action cancel_ride_dialog_viewed, screen long_waiting_time, no params passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object CancelRideDialogViewedLongWaitingEvent : AnalyticsEvent(
    actionName = "cancel_ride_dialog_viewed",
    screenName = "long_waiting_time",
)
