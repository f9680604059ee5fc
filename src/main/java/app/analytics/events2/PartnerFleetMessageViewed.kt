/*
 * Singleton event reporting partner_fleet_message_viewed, attributed to the booking screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object PartnerFleetMessageViewed :
    AnalyticsEvent(actionName = "partner_fleet_message_viewed", screenName = "booking")
