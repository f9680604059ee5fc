/*
 * Singleton event reporting pair_pay_code_validation_succeeded on its matching validation screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object PairPayCodeValidationSucceeded :
    AnalyticsEvent(actionName = "pair_pay_code_validation_succeeded", screenName = "pair_pay_code_validation")
