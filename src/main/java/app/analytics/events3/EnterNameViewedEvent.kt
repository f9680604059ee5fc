/*
 * Singleton AnalyticsEvent built with names enter_name_viewed and enter_name.
 */
package app.analytics.events3

import app.analytics.AnalyticsEvent

object EnterNameViewedEvent : AnalyticsEvent("enter_name_viewed", "enter_name")
