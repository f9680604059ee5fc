/*
 * Singleton event reporting payment_authorization_failed on the payment_authorization screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object PaymentAuthorizationFailed :
    AnalyticsEvent(actionName = "payment_authorization_failed", screenName = "payment_authorization")
