/*
 * Reports set_destination_selected on pickup_destination; SetDestinationSelectedBooking shares
 * this action.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object SetDestinationSelected2 :
    AnalyticsEvent(actionName = "set_destination_selected", screenName = "pickup_destination")
