/*
 * Singleton event reporting create_prebook_selected, attributed to the booking screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object CreatePrebookSelected :
    AnalyticsEvent(actionName = "create_prebook_selected", screenName = "booking")
