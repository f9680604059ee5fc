package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The pickup and destination search screen was shown.
 */
object PickupDestinationViewed :
    AnalyticsEvent(actionName = "pickup_destination_viewed", screenName = "pickup_destination")
