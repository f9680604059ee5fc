package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The payment methods row, selected on the pair-pay offer screen.
 */
object PairPayPaymentMethodsSelected :
    AnalyticsEvent(actionName = "pair_pay_payment_methods_selected", screenName = "pair_pay_offer_screen")
