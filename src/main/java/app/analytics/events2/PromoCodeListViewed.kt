package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The promo code list was shown.
 */
object PromoCodeListViewed :
    AnalyticsEvent(actionName = "promo_code_list_viewed", screenName = "promo_code_list")
