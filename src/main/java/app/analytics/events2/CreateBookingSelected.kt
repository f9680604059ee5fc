/*
 * Singleton event reporting create_booking_selected, attributed to the booking screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object CreateBookingSelected :
    AnalyticsEvent(actionName = "create_booking_selected", screenName = "booking")
