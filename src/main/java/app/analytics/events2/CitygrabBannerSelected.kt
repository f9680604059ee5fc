/*
 * Singleton event reporting citygrab_banner_selected, attributed to the pickup screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object CitygrabBannerSelected :
    AnalyticsEvent(actionName = "citygrab_banner_selected", screenName = "pickup")
