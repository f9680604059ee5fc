package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The pickup marker, selected on the booking screen.
 */
object SetPickupSelectedBooking :
    AnalyticsEvent(actionName = "set_pickup_selected", screenName = "booking")
