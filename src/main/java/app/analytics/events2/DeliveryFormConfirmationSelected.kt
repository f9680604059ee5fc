package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Selection step before the confirmation succeeds or fails.
 */
object DeliveryFormConfirmationSelected :
    AnalyticsEvent(name = "delivery_form_confirmation_selected", currentScreen = "delivery_form")
