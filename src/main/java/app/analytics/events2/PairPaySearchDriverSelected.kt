package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "pair_pay_search_driver" screen when the passenger picks a driver.
 */
object PairPaySearchDriverSelected :
    AnalyticsEvent(actionName = "pair_pay_search_driver_selected", screenName = "pair_pay_search_driver")
