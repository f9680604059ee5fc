/*
 * Singleton event: action ride_tip_viewed, screen ride_tip, no params passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object RideTipViewedEvent : AnalyticsEvent(
    actionName = "ride_tip_viewed",
    screenName = "ride_tip",
)
