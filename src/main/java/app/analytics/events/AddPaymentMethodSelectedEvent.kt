package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as add_payment_method_selected, on the payment_methods screen.
 */
object AddPaymentMethodSelectedEvent : AnalyticsEvent("add_payment_method_selected", "payment_methods")
