package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The no-coverage dialog, as seen from the delivery form.
 */
object CoverageNativeErrorViewedDeliveryForm :
    AnalyticsEvent(actionName = "coverage_native_error_viewed", screenName = "delivery_form")
