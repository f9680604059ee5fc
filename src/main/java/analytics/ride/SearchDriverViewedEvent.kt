/*
 * Singleton event: action search_driver_viewed, screen search_driver, no params passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object SearchDriverViewedEvent : AnalyticsEvent(
    actionName = "search_driver_viewed",
    screenName = "search_driver",
)
