package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.CancellationParams
import domain.cancellation.DomainCancellationReason

/**
 * Logged as history_confirmation_cancellation_reason_submitted, on the history_confirmation screen,
 * with the chosen reason's wire value and comment text.
 */
class HistoryConfirmationCancellationReasonSubmittedEvent(
    reason: DomainCancellationReason
) : AnalyticsEvent(
    actionName = "history_confirmation_cancellation_reason_submitted",
    screenName = "history_confirmation",
    params = CancellationParams(reason.cancellationReasonType.wireValue, reason.commentText)
)
