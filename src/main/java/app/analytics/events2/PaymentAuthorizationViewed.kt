/*
 * Singleton event reporting payment_authorization_viewed on the payment_authorization screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object PaymentAuthorizationViewed :
    AnalyticsEvent(actionName = "payment_authorization_viewed", screenName = "payment_authorization")
