/*
 * Singleton AnalyticsEvent built with names enter_email_submit_selected and enter_email.
 */
package app.analytics.events3

import app.analytics.AnalyticsEvent

object EnterEmailSubmitSelectedEvent : AnalyticsEvent("enter_email_submit_selected", "enter_email")
