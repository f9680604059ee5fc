/*
 * Singleton event reporting pair_pay_icon_viewed, attributed to the pickup screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object PairPayIconViewed :
    AnalyticsEvent(actionName = "pair_pay_icon_viewed", screenName = "pickup")
