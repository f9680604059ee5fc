package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as delete_account_failed, on the profile screen.
 */
object DeleteAccountFailedEvent : AnalyticsEvent("delete_account_failed", "profile")
