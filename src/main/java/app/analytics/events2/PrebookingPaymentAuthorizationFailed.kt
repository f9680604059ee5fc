/*
 * Singleton event reporting prebooking_payment_authorization_failed on its same-named screen,
 * prebooking_payment_authorization.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object PrebookingPaymentAuthorizationFailed :
    AnalyticsEvent(actionName = "prebooking_payment_authorization_failed", screenName = "prebooking_payment_authorization")
