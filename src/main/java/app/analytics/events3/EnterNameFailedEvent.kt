/*
 * Singleton AnalyticsEvent built with names enter_name_failed and enter_name.
 */
package app.analytics.events3

import app.analytics.AnalyticsEvent

object EnterNameFailedEvent : AnalyticsEvent("enter_name_failed", "enter_name")
