/*
 * Singleton event: action ride_cancelled_viewed, screen search_driver, no params passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object RideCancelledViewedSearchDriverEvent : AnalyticsEvent(
    actionName = "ride_cancelled_viewed",
    screenName = "search_driver",
)
