/*
 * Singleton event reporting payment_method_selected, attributed to the booking screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object PaymentMethodSelected :
    AnalyticsEvent(actionName = "payment_method_selected", screenName = "booking")
