package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Viewed event for the non-prebooking payment authorization screen.
 */
object PaymentAuthorizationViewed :
    AnalyticsEvent(name = "payment_authorization_viewed", currentScreen = "payment_authorization")
