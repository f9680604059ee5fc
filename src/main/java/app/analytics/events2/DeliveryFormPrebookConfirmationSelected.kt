package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Selection of the delivery form confirmation when the order is prebooked.
 */
object DeliveryFormPrebookConfirmationSelected :
    AnalyticsEvent(actionName = "delivery_form_prebook_confirmation_selected", screenName = "delivery_form")
