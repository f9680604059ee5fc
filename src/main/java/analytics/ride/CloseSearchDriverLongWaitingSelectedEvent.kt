/*
 * Singleton event: action close_search_driver_long_waiting_selected, screen long_waiting_time, no
 * params.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object CloseSearchDriverLongWaitingSelectedEvent : AnalyticsEvent(
    actionName = "close_search_driver_long_waiting_selected",
    screenName = "long_waiting_time",
)
