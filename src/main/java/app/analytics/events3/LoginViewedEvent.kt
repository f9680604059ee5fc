/*
 * Singleton AnalyticsEvent built with names login_viewed and login.
 */
package app.analytics.events3

import app.analytics.AnalyticsEvent

object LoginViewedEvent : AnalyticsEvent("login_viewed", "login")
