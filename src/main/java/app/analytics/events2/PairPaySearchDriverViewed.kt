package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Viewed event for the "pair_pay_search_driver" screen.
 */
object PairPaySearchDriverViewed :
    AnalyticsEvent(actionName = "pair_pay_search_driver_viewed", screenName = "pair_pay_search_driver")
