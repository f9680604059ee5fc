package screenevents

import app.analytics.AnalyticsEvent

/**
 * Logged when the about screen opens.
 */
object AboutScreenViewed :
    AnalyticsEvent(actionName = "about_viewed", screenName = "about")
