package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Success outcome of the prebooking payment authorization flow.
 */
object PrebookingPaymentAuthorizationSucceeded :
    AnalyticsEvent(name = "prebooking_payment_authorization_succeeded", currentScreen = "prebooking_payment_authorization")
