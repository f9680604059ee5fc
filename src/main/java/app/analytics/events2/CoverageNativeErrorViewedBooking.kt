package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "booking" screen when the no-coverage error is shown.
 */
object CoverageNativeErrorViewedBooking :
    AnalyticsEvent(actionName = "coverage_native_error_viewed", screenName = "booking")
