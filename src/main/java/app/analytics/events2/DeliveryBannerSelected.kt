/*
 * Singleton event reporting delivery_banner_selected, attributed to the pickup screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object DeliveryBannerSelected :
    AnalyticsEvent(actionName = "delivery_banner_selected", screenName = "pickup")
