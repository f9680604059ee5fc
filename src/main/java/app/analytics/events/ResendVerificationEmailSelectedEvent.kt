package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as resend_verification_email_selected, on the update_email screen.
 */
object ResendVerificationEmailSelectedEvent : AnalyticsEvent("resend_verification_email_selected", "update_email")
