package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Failure outcome of the delivery form confirmation when the order is prebooked.
 */
object DeliveryFormPrebookConfirmationFailed :
    AnalyticsEvent(actionName = "delivery_form_prebook_confirmation_failed", screenName = "delivery_form")
