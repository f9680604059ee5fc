package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Selection step of the pair pay code validation flow.
 */
object PairPayCodeValidationSelected :
    AnalyticsEvent(name = "pair_pay_code_validation_selected", currentScreen = "pair_pay_code_validation")
