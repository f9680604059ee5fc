package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "booking" screen.
 */
object PromoCodeButtonSelected :
    AnalyticsEvent(name = "promo_code_button_selected", currentScreen = "booking")
