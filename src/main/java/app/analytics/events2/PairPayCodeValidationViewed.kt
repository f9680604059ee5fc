/*
 * Singleton event reporting pair_pay_code_validation_viewed on its matching validation screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object PairPayCodeValidationViewed :
    AnalyticsEvent(actionName = "pair_pay_code_validation_viewed", screenName = "pair_pay_code_validation")
