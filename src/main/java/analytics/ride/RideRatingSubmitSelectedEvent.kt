/*
 * Singleton event: action ride_rating_submit_selected, screen ride_rating, no params passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object RideRatingSubmitSelectedEvent : AnalyticsEvent(
    actionName = "ride_rating_submit_selected",
    screenName = "ride_rating",
)
