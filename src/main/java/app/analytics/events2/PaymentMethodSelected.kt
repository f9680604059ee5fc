package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Shares the "booking" screen with PaymentMethodsViewed.
 */
object PaymentMethodSelected :
    AnalyticsEvent(name = "payment_method_selected", currentScreen = "booking")
