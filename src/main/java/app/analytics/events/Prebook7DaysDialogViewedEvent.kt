package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as prebook_7_days_dialog_viewed, on the prebook_update screen.
 */
object Prebook7DaysDialogViewedEvent : AnalyticsEvent("prebook_7_days_dialog_viewed", "prebook_update")
