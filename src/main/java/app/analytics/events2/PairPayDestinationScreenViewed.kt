/*
 * Singleton event reporting pair_pay_destination_screen_viewed on the pair_pay_destination screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object PairPayDestinationScreenViewed :
    AnalyticsEvent(actionName = "pair_pay_destination_screen_viewed", screenName = "pair_pay_destination")
