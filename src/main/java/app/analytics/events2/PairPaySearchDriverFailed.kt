package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "pair_pay_search_driver" screen when pairing with the picked driver failed.
 */
object PairPaySearchDriverFailed :
    AnalyticsEvent(actionName = "pair_pay_search_driver_failed", screenName = "pair_pay_search_driver")
