package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The pickup screen was shown.
 */
object PickupViewed :
    AnalyticsEvent(actionName = "pickup_viewed", screenName = "pickup")
