package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as add_promo_code_failed, on the promo_codes_dashboard screen.
 */
object AddPromoCodeFailedEvent : AnalyticsEvent("add_promo_code_failed", "promo_codes_dashboard")
