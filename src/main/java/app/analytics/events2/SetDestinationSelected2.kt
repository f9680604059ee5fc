package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Same event name as SetDestinationSelectedBooking; only the screen differs.
 */
object SetDestinationSelected2 :
    AnalyticsEvent(name = "set_destination_selected", currentScreen = "pickup_destination")
