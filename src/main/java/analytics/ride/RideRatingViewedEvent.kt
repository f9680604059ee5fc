package analytics.ride

import app.analytics.AnalyticsEvent

/**
 * Logged when the ride rating screen is shown to the user.
 */
object RideRatingViewedEvent : AnalyticsEvent(
    name = "ride_rating_viewed",
    screenName = "ride_rating",
)
