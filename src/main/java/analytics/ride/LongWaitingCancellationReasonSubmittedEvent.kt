/*
 * Builds a cancellation_option_submitted event for the long_waiting_time screen. It passes the
 * reason's wire value and comment text as CancellationParams, and equality follows the reason.
 */
package analytics.ride

import app.analytics.AnalyticsEvent
import app.analytics.CancellationParams
import domain.cancellation.DomainCancellationReason

data class LongWaitingCancellationReasonSubmittedEvent(
    val cancellationReason: DomainCancellationReason,
) : AnalyticsEvent(
    actionName = "cancellation_option_submitted",
    screenName = "long_waiting_time",
    params = CancellationParams(
        cancellationReason = cancellationReason.cancellationReasonType.wireValue,
        cancellationText = cancellationReason.commentText,
    ),
)
