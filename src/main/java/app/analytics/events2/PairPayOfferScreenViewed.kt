package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Viewed event for the "pair_pay_offer_screen" screen.
 */
object PairPayOfferScreenViewed :
    AnalyticsEvent(actionName = "pair_pay_offer_screen_viewed", screenName = "pair_pay_offer_screen")
