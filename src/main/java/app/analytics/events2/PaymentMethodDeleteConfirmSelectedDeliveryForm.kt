package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The confirmation of a card's deletion, as seen from the delivery form.
 */
object PaymentMethodDeleteConfirmSelectedDeliveryForm :
    AnalyticsEvent(actionName = "payment_method_delete_confirm_selected", screenName = "delivery_form")
