package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Failure outcome; the success and viewed events share its screen name.
 */
object PrebookingPaymentAuthorizationFailed :
    AnalyticsEvent(name = "prebooking_payment_authorization_failed", currentScreen = "prebooking_payment_authorization")
