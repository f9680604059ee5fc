/*
 * Singleton event reporting delivery_form_confirmation_failed on the delivery_form screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object DeliveryFormConfirmationFailed :
    AnalyticsEvent(actionName = "delivery_form_confirmation_failed", screenName = "delivery_form")
