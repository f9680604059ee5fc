package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The edit action on a card, as seen from the delivery form.
 */
object PaymentMethodEditSelectedDeliveryForm :
    AnalyticsEvent(actionName = "payment_method_edit_selected", screenName = "delivery_form")
