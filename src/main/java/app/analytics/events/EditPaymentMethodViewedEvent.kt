package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as edit_payment_method_viewed, on the edit_payment_method screen.
 */
object EditPaymentMethodViewedEvent : AnalyticsEvent("edit_payment_method_viewed", "edit_payment_method")
