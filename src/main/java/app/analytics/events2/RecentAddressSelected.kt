package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "pickup_destination" screen.
 */
object RecentAddressSelected :
    AnalyticsEvent(name = "recent_address_selected", currentScreen = "pickup_destination")
