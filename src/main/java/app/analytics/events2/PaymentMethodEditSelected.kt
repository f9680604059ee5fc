/*
 * Reports payment_method_edit_selected, attributed to the pair_pay_offer_screen screen name.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object PaymentMethodEditSelected :
    AnalyticsEvent(actionName = "payment_method_edit_selected", screenName = "pair_pay_offer_screen")
