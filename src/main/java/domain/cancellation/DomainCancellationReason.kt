/*
 * Pairs a chosen cancellation reason with an optional free-text comment.
 */
package domain.cancellation

data class DomainCancellationReason(
    val cancellationReasonType: CancellationReasonType,
    val commentText: String?,
)
