/*
 * Singleton event reporting pair_pay_icon_selected, attributed to the pickup screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object PairPayIconSelected :
    AnalyticsEvent(actionName = "pair_pay_icon_selected", screenName = "pickup")
