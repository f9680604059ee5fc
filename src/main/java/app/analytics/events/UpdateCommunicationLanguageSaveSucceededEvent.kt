package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as update_communication_language_save_succeeded, on the update_communication_language screen.
 */
object UpdateCommunicationLanguageSaveSucceededEvent : AnalyticsEvent("update_communication_language_save_succeeded", "update_communication_language")
