package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The delete action on a card, as seen from the pair-pay offer screen.
 */
object PaymentMethodDeleteSelectedPairPayOfferScreen :
    AnalyticsEvent(actionName = "payment_method_delete_selected", screenName = "pair_pay_offer_screen")
