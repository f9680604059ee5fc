/*
 * Singleton event reporting pair_pay_code_validation_selected on its matching validation screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object PairPayCodeValidationSelected :
    AnalyticsEvent(actionName = "pair_pay_code_validation_selected", screenName = "pair_pay_code_validation")
