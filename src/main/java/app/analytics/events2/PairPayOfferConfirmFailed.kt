package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "pair_pay_offer_screen" screen when booking the confirmed offer failed.
 */
object PairPayOfferConfirmFailed :
    AnalyticsEvent(actionName = "pair_pay_offer_confirm_failed", screenName = "pair_pay_offer_screen")
