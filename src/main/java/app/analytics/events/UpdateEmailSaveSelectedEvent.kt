package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as update_email_save_selected, on the update_email screen.
 */
object UpdateEmailSaveSelectedEvent : AnalyticsEvent("update_email_save_selected", "update_email")
