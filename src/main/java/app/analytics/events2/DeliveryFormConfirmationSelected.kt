/*
 * Singleton event reporting delivery_form_confirmation_selected on the delivery_form screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object DeliveryFormConfirmationSelected :
    AnalyticsEvent(actionName = "delivery_form_confirmation_selected", screenName = "delivery_form")
