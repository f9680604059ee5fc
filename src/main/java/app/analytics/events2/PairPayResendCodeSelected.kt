package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "pair_pay_code_validation" screen when the passenger asks for a new code.
 */
object PairPayResendCodeSelected :
    AnalyticsEvent(actionName = "pair_pay_resend_code_selected", screenName = "pair_pay_code_validation")
