package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Same event name as PaymentMethodsViewed; the screen is the delivery form.
 */
object PaymentMethodsViewedDeliveryForm :
    AnalyticsEvent(actionName = "payment_methods_viewed", screenName = "delivery_form")
