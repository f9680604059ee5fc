package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as payment_method_deleted, on the payment_methods screen.
 */
object PaymentMethodDeletedEvent : AnalyticsEvent("payment_method_deleted", "payment_methods")
