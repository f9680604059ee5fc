package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as edit_payment_method_succeeded, on the edit_payment_method screen.
 */
object EditPaymentMethodSucceededEvent : AnalyticsEvent("edit_payment_method_succeeded", "edit_payment_method")
