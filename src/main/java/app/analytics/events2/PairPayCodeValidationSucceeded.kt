package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Success outcome of the pair pay code validation flow.
 */
object PairPayCodeValidationSucceeded :
    AnalyticsEvent(name = "pair_pay_code_validation_succeeded", currentScreen = "pair_pay_code_validation")
