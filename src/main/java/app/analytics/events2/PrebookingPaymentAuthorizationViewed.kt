package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Same screen name as the failed and succeeded prebooking authorization events.
 */
object PrebookingPaymentAuthorizationViewed :
    AnalyticsEvent(name = "prebooking_payment_authorization_viewed", currentScreen = "prebooking_payment_authorization")
