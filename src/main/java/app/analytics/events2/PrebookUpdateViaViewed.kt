package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The stop-over address search, opened to change a prebooking, was shown.
 */
object PrebookUpdateViaViewed :
    AnalyticsEvent(actionName = "prebook_update_via_viewed", screenName = "prebook_update_via")
