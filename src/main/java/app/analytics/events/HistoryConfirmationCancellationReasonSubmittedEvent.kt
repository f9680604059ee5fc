package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as history_confirmation_cancellation_reason_submitted, on the history_confirmation screen.
 */
object HistoryConfirmationCancellationReasonSubmittedEvent : AnalyticsEvent("history_confirmation_cancellation_reason_submitted", "history_confirmation")
