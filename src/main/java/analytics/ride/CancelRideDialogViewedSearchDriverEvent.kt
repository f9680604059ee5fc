/*
 * Singleton event: action cancel_ride_dialog_viewed, screen search_driver, no params passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object CancelRideDialogViewedSearchDriverEvent : AnalyticsEvent(
    actionName = "cancel_ride_dialog_viewed",
    screenName = "search_driver",
)
