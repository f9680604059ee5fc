/*
 * Singleton event: action search_driver_long_waiting_viewed, screen long_waiting_time, no params
 * passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object SearchDriverLongWaitingViewedEvent : AnalyticsEvent(
    actionName = "search_driver_long_waiting_viewed",
    screenName = "long_waiting_time",
)
