/*
 * Singleton event: action cancel_ride_dialog_viewed, screen driver_on_the_way_to_pickup, no params
 * passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object CancelRideDialogViewedOnPickupEvent : AnalyticsEvent(
    actionName = "cancel_ride_dialog_viewed",
    screenName = "driver_on_the_way_to_pickup",
)
