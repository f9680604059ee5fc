package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Adding a promo code failed.
 */
object AddPromoCodeFailed :
    AnalyticsEvent(actionName = "add_promo_code_failed", screenName = "promo_code_list")
