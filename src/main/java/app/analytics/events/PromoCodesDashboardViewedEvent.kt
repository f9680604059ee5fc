package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as promo_codes_dashboard_viewed, on the promo_codes_dashboard screen.
 */
object PromoCodesDashboardViewedEvent : AnalyticsEvent("promo_codes_dashboard_viewed", "promo_codes_dashboard")
