package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The destination address search, opened to change a prebooking, was shown.
 */
object PrebookUpdateDestinationViewed :
    AnalyticsEvent(actionName = "prebook_update_destination_viewed", screenName = "prebook_update_destination")
