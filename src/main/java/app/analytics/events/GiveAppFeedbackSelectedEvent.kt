package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as give_app_feedback_selected, on the side_menu screen.
 */
object GiveAppFeedbackSelectedEvent : AnalyticsEvent("give_app_feedback_selected", "side_menu")
