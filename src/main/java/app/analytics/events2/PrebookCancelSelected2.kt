/*
 * Reports prebook_cancel_selected, attributed to the prebooking_payment_authorization screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object PrebookCancelSelected2 :
    AnalyticsEvent(actionName = "prebook_cancel_selected", screenName = "prebooking_payment_authorization")
