package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as update_communication_language_viewed, on the update_communication_language screen.
 */
object UpdateCommunicationLanguageViewedEvent : AnalyticsEvent("update_communication_language_viewed", "update_communication_language")
