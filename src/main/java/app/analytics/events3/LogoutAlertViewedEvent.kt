/*
 * Singleton AnalyticsEvent built with names logout_alert_viewed and login.
 */
package app.analytics.events3

import app.analytics.AnalyticsEvent

object LogoutAlertViewedEvent : AnalyticsEvent("logout_alert_viewed", "login")
