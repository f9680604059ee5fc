package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as payment_method_delete_selected, on the payment_methods screen.
 */
object PaymentMethodDeleteSelectedEvent : AnalyticsEvent("payment_method_delete_selected", "payment_methods")
