package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "booking" screen.
 */
object PartnerFleetMessageViewed :
    AnalyticsEvent(name = "partner_fleet_message_viewed", currentScreen = "booking")
