/*
 * Singleton event: action cancel_ride_confirm_selected, screen long_waiting_time, no params
 * passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object CancelRideConfirmSelectedLongWaitingEvent : AnalyticsEvent(
    actionName = "cancel_ride_confirm_selected",
    screenName = "long_waiting_time",
)
