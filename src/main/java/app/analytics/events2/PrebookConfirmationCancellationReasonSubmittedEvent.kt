package app.analytics.events2

import app.analytics.AnalyticsEvent
import app.analytics.CancellationParams
import domain.cancellation.DomainCancellationReason

/**
 * Sends the chosen reason's wire value and comment text from the prebook_confirmation screen.
 */
class PrebookConfirmationCancellationReasonSubmittedEvent(
    reason: DomainCancellationReason
) : AnalyticsEvent(
    actionName = "cancellation_option_submitted",
    screenName = "prebook_confirmation",
    params = CancellationParams(reason.cancellationReasonType.wireValue, reason.commentText)
)
