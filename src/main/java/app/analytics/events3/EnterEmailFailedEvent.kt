/*
 * Singleton AnalyticsEvent built with names enter_email_failed and enter_email.
 */
package app.analytics.events3

import app.analytics.AnalyticsEvent

object EnterEmailFailedEvent : AnalyticsEvent("enter_email_failed", "enter_email")
