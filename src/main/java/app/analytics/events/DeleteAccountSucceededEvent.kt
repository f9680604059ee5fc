package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as delete_account_succeeded, on the profile screen.
 */
object DeleteAccountSucceededEvent : AnalyticsEvent("delete_account_succeeded", "profile")
