package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as add_promo_code_selected, on the promo_codes_dashboard screen.
 */
object AddPromoCodeSelectedEvent : AnalyticsEvent("add_promo_code_selected", "promo_codes_dashboard")
