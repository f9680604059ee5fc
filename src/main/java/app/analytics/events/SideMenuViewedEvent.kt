package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as side_menu_viewed, on the side_menu screen.
 */
object SideMenuViewedEvent : AnalyticsEvent("side_menu_viewed", "side_menu")
