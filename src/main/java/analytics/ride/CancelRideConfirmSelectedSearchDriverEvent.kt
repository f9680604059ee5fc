/*
 * Singleton event: action cancel_ride_confirm_selected, screen search_driver, no params passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object CancelRideConfirmSelectedSearchDriverEvent : AnalyticsEvent(
    actionName = "cancel_ride_confirm_selected",
    screenName = "search_driver",
)
