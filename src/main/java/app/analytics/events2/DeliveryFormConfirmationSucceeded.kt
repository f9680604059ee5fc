/*
 * Singleton event reporting delivery_form_confirmation_succeeded on the delivery_form screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object DeliveryFormConfirmationSucceeded :
    AnalyticsEvent(actionName = "delivery_form_confirmation_succeeded", screenName = "delivery_form")
