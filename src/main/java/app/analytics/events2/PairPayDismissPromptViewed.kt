package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "pair_pay_offer_screen" screen when the prompt to leave the offer is shown.
 */
object PairPayDismissPromptViewed :
    AnalyticsEvent(actionName = "pair_pay_dismiss_prompt_viewed", screenName = "pair_pay_offer_screen")
