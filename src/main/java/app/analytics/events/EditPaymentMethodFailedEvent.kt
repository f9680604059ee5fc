package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as edit_payment_method_failed, on the edit_payment_method screen.
 */
object EditPaymentMethodFailedEvent : AnalyticsEvent("edit_payment_method_failed", "edit_payment_method")
