/*
 * Singleton event reporting citygrab_banner_viewed, attributed to the pickup screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object CitygrabBannerViewed :
    AnalyticsEvent(actionName = "citygrab_banner_viewed", screenName = "pickup")
