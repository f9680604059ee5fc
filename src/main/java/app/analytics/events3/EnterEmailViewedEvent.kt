/*
 * Singleton AnalyticsEvent built with names enter_email_viewed and enter_email.
 */
package app.analytics.events3

import app.analytics.AnalyticsEvent

object EnterEmailViewedEvent : AnalyticsEvent("enter_email_viewed", "enter_email")
