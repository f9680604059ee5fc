/*
 * Singleton event: action ride_rating_submit_failed, screen ride_rating, no params passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object RideRatingSubmitFailedEvent : AnalyticsEvent(
    actionName = "ride_rating_submit_failed",
    screenName = "ride_rating",
)
