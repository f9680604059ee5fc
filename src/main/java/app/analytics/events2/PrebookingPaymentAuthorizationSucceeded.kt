/*
 * Singleton event reporting prebooking_payment_authorization_succeeded on its same-named screen,
 * prebooking_payment_authorization.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object PrebookingPaymentAuthorizationSucceeded :
    AnalyticsEvent(actionName = "prebooking_payment_authorization_succeeded", screenName = "prebooking_payment_authorization")
