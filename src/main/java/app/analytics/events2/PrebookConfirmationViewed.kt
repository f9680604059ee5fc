package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged when the prebooking confirmation screen is shown.
 */
object PrebookConfirmationViewed :
    AnalyticsEvent(actionName = "prebook_confirmation_viewed", screenName = "prebook_confirmation")
