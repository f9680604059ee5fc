package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "pair_pay_offer_screen" screen when the passenger confirms the offer.
 */
object PairPayOfferConfirmSelected :
    AnalyticsEvent(actionName = "pair_pay_offer_confirm_selected", screenName = "pair_pay_offer_screen")
