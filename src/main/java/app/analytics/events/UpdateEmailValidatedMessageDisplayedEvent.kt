package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as update_email_validated_message_displayed, on the update_email screen.
 */
object UpdateEmailValidatedMessageDisplayedEvent : AnalyticsEvent("update_email_validated_message_displayed", "update_email")
