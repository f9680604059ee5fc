package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as add_payment_method_failed, on the add_payment_method screen.
 */
object AddPaymentMethodFailedEvent : AnalyticsEvent("add_payment_method_failed", "add_payment_method")
