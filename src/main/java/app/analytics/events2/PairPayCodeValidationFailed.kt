/*
 * Singleton event reporting pair_pay_code_validation_failed on its matching validation screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object PairPayCodeValidationFailed :
    AnalyticsEvent(actionName = "pair_pay_code_validation_failed", screenName = "pair_pay_code_validation")
