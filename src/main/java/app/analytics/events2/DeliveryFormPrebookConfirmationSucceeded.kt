package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Success outcome of the delivery form confirmation when the order is prebooked.
 */
object DeliveryFormPrebookConfirmationSucceeded :
    AnalyticsEvent(actionName = "delivery_form_prebook_confirmation_succeeded", screenName = "delivery_form")
