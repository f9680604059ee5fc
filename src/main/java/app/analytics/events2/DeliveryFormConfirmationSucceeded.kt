package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Success outcome of the delivery form confirmation.
 */
object DeliveryFormConfirmationSucceeded :
    AnalyticsEvent(name = "delivery_form_confirmation_succeeded", currentScreen = "delivery_form")
