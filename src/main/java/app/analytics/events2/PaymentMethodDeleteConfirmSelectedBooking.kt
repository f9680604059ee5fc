package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "booking" screen when the deletion of a card is confirmed from the card actions.
 */
object PaymentMethodDeleteConfirmSelectedBooking :
    AnalyticsEvent(actionName = "payment_method_delete_confirm_selected", screenName = "booking")
