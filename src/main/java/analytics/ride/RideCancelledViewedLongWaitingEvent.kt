/*
 * Singleton event: action ride_cancelled_viewed, screen long_waiting_time, no params passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object RideCancelledViewedLongWaitingEvent : AnalyticsEvent(
    actionName = "ride_cancelled_viewed",
    screenName = "long_waiting_time",
)
