package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * A promo code was added.
 */
object AddPromoCodeSucceeded :
    AnalyticsEvent(actionName = "add_promo_code_succeeded", screenName = "promo_code_list")
