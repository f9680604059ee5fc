package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Paired with PairPayIconViewed; both report the "pickup" screen.
 */
object PairPayIconSelected :
    AnalyticsEvent(name = "pair_pay_icon_selected", currentScreen = "pickup")
