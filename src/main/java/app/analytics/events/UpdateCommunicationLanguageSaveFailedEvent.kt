package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as update_communication_language_save_failed, on the update_communication_language screen.
 */
object UpdateCommunicationLanguageSaveFailedEvent : AnalyticsEvent("update_communication_language_save_failed", "update_communication_language")
