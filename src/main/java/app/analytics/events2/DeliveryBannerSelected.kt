package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Paired with DeliveryBannerViewed on the "pickup" screen.
 */
object DeliveryBannerSelected :
    AnalyticsEvent(name = "delivery_banner_selected", currentScreen = "pickup")
