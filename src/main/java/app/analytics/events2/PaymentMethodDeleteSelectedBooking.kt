package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "booking" screen when delete is picked in the card actions.
 */
object PaymentMethodDeleteSelectedBooking :
    AnalyticsEvent(actionName = "payment_method_delete_selected", screenName = "booking")
