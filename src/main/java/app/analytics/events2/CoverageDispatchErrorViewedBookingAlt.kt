package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The coverage dispatch error, shown on the booking screen.
 */
object CoverageDispatchErrorViewedBookingAlt :
    AnalyticsEvent(actionName = "coverage_dispatch_error_viewed", screenName = "booking")
