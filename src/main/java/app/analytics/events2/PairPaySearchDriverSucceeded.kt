package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "pair_pay_search_driver" screen when the picked driver was paired.
 */
object PairPaySearchDriverSucceeded :
    AnalyticsEvent(actionName = "pair_pay_search_driver_succeeded", screenName = "pair_pay_search_driver")
