package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as add_promo_code_succeeded, on the promo_codes_dashboard screen.
 */
object AddPromoCodeSucceededEvent : AnalyticsEvent("add_promo_code_succeeded", "promo_codes_dashboard")
