package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The add action, selected on the promo code list.
 */
object AddPromoCodeSelected :
    AnalyticsEvent(actionName = "add_promo_code_selected", screenName = "promo_code_list")
