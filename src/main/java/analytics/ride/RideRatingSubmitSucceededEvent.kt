/*
 * Singleton event: action ride_rating_submit_succeeded, screen ride_rating, no params passed.
 */
package analytics.ride

import app.analytics.AnalyticsEvent

object RideRatingSubmitSucceededEvent : AnalyticsEvent(
    actionName = "ride_rating_submit_succeeded",
    screenName = "ride_rating",
)
