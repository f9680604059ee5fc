package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Same event name as SetDestinationSelected2; the screen is "pickup".
 */
object SetDestinationSelected :
    AnalyticsEvent(actionName = "set_destination_selected", screenName = "pickup")
