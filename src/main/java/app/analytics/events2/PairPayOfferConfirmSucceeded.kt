package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "pair_pay_offer_screen" screen when the confirmed offer was booked.
 */
object PairPayOfferConfirmSucceeded :
    AnalyticsEvent(actionName = "pair_pay_offer_confirm_succeeded", screenName = "pair_pay_offer_screen")
