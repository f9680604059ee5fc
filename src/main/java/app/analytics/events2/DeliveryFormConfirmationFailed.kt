package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Failure outcome of the delivery form confirmation.
 */
object DeliveryFormConfirmationFailed :
    AnalyticsEvent(name = "delivery_form_confirmation_failed", currentScreen = "delivery_form")
