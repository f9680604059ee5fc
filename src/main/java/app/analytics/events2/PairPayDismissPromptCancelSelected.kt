package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "pair_pay_offer_screen" screen when the passenger stays on the offer.
 */
object PairPayDismissPromptCancelSelected :
    AnalyticsEvent(actionName = "pair_pay_dismiss_prompt_cancel_selected", screenName = "pair_pay_offer_screen")
