package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as update_email_not_validated_message_displayed, on the update_email screen.
 */
object UpdateEmailNotValidatedMessageDisplayedEvent : AnalyticsEvent("update_email_not_validated_message_displayed", "update_email")
