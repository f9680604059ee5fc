/*
 * Singleton event: action cancel_ride_selected, screen search_driver, no params passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object CancelRideSelectedSearchDriverEvent : AnalyticsEvent(
    actionName = "cancel_ride_selected",
    screenName = "search_driver",
)
