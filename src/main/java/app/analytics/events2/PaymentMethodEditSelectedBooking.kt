package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "booking" screen when edit is picked in the card actions.
 */
object PaymentMethodEditSelectedBooking :
    AnalyticsEvent(actionName = "payment_method_edit_selected", screenName = "booking")
