/*
 * Singleton event reporting recent_address_selected on the pickup_destination screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object RecentAddressSelected :
    AnalyticsEvent(actionName = "recent_address_selected", screenName = "pickup_destination")
