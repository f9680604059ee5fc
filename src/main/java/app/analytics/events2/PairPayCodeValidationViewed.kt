package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Viewed event for the pair pay code validation screen.
 */
object PairPayCodeValidationViewed :
    AnalyticsEvent(name = "pair_pay_code_validation_viewed", currentScreen = "pair_pay_code_validation")
