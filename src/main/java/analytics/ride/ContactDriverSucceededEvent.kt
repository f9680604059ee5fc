/*
 * Singleton event: action contact_driver_succeeded, screen driver_on_the_way_to_pickup, no params
 * passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object ContactDriverSucceededEvent : AnalyticsEvent(
    actionName = "contact_driver_succeeded",
    screenName = "driver_on_the_way_to_pickup",
)
