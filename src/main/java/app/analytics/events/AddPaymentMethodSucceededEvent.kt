package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as add_payment_method_succeeded, on the add_payment_method screen.
 */
object AddPaymentMethodSucceededEvent : AnalyticsEvent("add_payment_method_succeeded", "add_payment_method")
