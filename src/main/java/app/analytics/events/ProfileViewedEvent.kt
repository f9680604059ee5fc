package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as profile_viewed, on the profile screen.
 */
object ProfileViewedEvent : AnalyticsEvent("profile_viewed", "profile")
