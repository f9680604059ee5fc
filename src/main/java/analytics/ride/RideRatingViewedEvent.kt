/*
 * Singleton event: action ride_rating_viewed, screen ride_rating, no params passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object RideRatingViewedEvent : AnalyticsEvent(
    actionName = "ride_rating_viewed",
    screenName = "ride_rating",
)
