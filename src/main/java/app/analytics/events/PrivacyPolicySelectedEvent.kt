package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as privacy_policy_selected, on the side_menu screen.
 */
object PrivacyPolicySelectedEvent : AnalyticsEvent("privacy_policy_selected", "side_menu")
