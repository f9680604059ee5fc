package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as update_communication_language_save_selected, on the update_communication_language screen.
 */
object UpdateCommunicationLanguageSaveSelectedEvent : AnalyticsEvent("update_communication_language_save_selected", "update_communication_language")
