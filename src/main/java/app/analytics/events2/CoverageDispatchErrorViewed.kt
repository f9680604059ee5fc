/*
 * Singleton event reporting coverage_dispatch_error_viewed on the delivery_form screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object CoverageDispatchErrorViewed :
    AnalyticsEvent(actionName = "coverage_dispatch_error_viewed", screenName = "delivery_form")
