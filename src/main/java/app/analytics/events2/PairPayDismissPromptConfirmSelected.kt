package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "pair_pay_offer_screen" screen when the passenger confirms leaving the offer.
 */
object PairPayDismissPromptConfirmSelected :
    AnalyticsEvent(actionName = "pair_pay_dismiss_prompt_confirm_selected", screenName = "pair_pay_offer_screen")
