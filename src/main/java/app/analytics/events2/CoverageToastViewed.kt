package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The out-of-coverage toast, shown on the pickup screen.
 */
object CoverageToastViewed :
    AnalyticsEvent(actionName = "coverage_toast_viewed", screenName = "pickup")
