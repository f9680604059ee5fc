/*
 * Singleton event reporting payment_methods_viewed, attributed to the booking screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object PaymentMethodsViewed :
    AnalyticsEvent(actionName = "payment_methods_viewed", screenName = "booking")
