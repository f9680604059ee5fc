package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "booking" screen when the surge pricing message is shown.
 */
object SurgePricingMessageViewed :
    AnalyticsEvent(actionName = "surge_pricing_message_viewed", screenName = "booking")
