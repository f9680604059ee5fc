/*
 * Singleton event: action cancel_ride_confirm_selected, screen driver_on_the_way_to_pickup, no
 * params passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object CancelRideConfirmSelectedOnPickupEvent : AnalyticsEvent(
    actionName = "cancel_ride_confirm_selected",
    screenName = "driver_on_the_way_to_pickup",
)
