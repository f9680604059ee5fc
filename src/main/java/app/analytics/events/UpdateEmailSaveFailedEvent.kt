package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as update_email_save_failed, on the update_email screen.
 */
object UpdateEmailSaveFailedEvent : AnalyticsEvent("update_email_save_failed", "update_email")
