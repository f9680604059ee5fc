/*
 * Singleton event reporting promo_code_button_selected, attributed to the booking screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object PromoCodeButtonSelected :
    AnalyticsEvent(actionName = "promo_code_button_selected", screenName = "booking")
