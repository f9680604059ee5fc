package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as payment_method_delete_confirm_selected, on the payment_methods screen.
 */
object PaymentMethodDeleteConfirmSelectedEvent : AnalyticsEvent("payment_method_delete_confirm_selected", "payment_methods")
