/*
 * Singleton event reporting prebooking_payment_authorization_viewed on its same-named screen,
 * prebooking_payment_authorization.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object PrebookingPaymentAuthorizationViewed :
    AnalyticsEvent(actionName = "prebooking_payment_authorization_viewed", screenName = "prebooking_payment_authorization")
