package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as update_email_viewed, on the update_email screen.
 */
object UpdateEmailViewedEvent : AnalyticsEvent("update_email_viewed", "update_email")
