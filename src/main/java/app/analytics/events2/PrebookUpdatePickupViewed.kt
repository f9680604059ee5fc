package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The pickup address search, opened to change a prebooking, was shown.
 */
object PrebookUpdatePickupViewed :
    AnalyticsEvent(actionName = "prebook_update_pickup_viewed", screenName = "prebook_update_pickup")
