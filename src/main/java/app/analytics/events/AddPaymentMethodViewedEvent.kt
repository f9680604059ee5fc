package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as add_payment_method_viewed, on the add_payment_method screen.
 */
object AddPaymentMethodViewedEvent : AnalyticsEvent("add_payment_method_viewed", "add_payment_method")
