/*
 * Singleton event: action ride_tip_saved, screen ride_tip, no params passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object RideTipSavedEvent : AnalyticsEvent(
    actionName = "ride_tip_saved",
    screenName = "ride_tip",
)
