package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The last trip's rating section, selected on the pickup screen.
 */
object TripRatingSectionSelected :
    AnalyticsEvent(actionName = "trip_rating_section_selected", screenName = "pickup")
