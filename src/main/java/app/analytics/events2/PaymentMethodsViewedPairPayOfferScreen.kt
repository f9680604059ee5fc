package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Same event name as PaymentMethodsViewed; the screen is the pair-pay offer screen.
 */
object PaymentMethodsViewedPairPayOfferScreen :
    AnalyticsEvent(actionName = "payment_methods_viewed", screenName = "pair_pay_offer_screen")
