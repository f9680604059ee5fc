package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as update_email_save_succeeded, on the update_email screen.
 */
object UpdateEmailSaveSucceededEvent : AnalyticsEvent("update_email_save_succeeded", "update_email")
