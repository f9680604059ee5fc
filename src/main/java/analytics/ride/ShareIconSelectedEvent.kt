/*
 * Singleton event: action share_icon_selected, screen driver_on_the_way_to_pickup, no params
 * passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object ShareIconSelectedEvent : AnalyticsEvent(
    actionName = "share_icon_selected",
    screenName = "driver_on_the_way_to_pickup",
)
