/*
 * Supplies cancellation reasons, wrapped in a result that is typed as always a success.
 */
package app.reasons

import domain.cancellation.DomainCancellationReason
import state.Result

interface BookingReasonSource {
    fun reasons(): Result.Success<List<DomainCancellationReason>>
}
