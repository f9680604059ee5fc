package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Paired with DeliveryBannerSelected on the "pickup" screen.
 */
object DeliveryBannerViewed :
    AnalyticsEvent(name = "delivery_banner_viewed", currentScreen = "pickup")
