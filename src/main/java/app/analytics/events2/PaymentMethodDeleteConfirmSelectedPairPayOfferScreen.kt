package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The confirmed delete of a card, as seen from the pair-pay offer screen.
 */
object PaymentMethodDeleteConfirmSelectedPairPayOfferScreen :
    AnalyticsEvent(actionName = "payment_method_delete_confirm_selected", screenName = "pair_pay_offer_screen")
