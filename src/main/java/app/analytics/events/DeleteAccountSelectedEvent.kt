package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as delete_account_selected, on the profile screen.
 */
object DeleteAccountSelectedEvent : AnalyticsEvent("delete_account_selected", "profile")
