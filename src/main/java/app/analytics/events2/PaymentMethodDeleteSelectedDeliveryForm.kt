package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The delete action on a card, as seen from the delivery form.
 */
object PaymentMethodDeleteSelectedDeliveryForm :
    AnalyticsEvent(actionName = "payment_method_delete_selected", screenName = "delivery_form")
