/*
 * Singleton event reporting delivery_banner_viewed, attributed to the pickup screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object DeliveryBannerViewed :
    AnalyticsEvent(actionName = "delivery_banner_viewed", screenName = "pickup")
