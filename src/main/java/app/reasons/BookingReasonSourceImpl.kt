/*
 * Returns a fixed list of four cancellation reasons: wait time, alternative option, booking change
 * and other, in that order. Each reason has null as its second field.
 */
package app.reasons

import domain.cancellation.CancellationReasonType
import domain.cancellation.DomainCancellationReason
import state.Result

class BookingReasonSourceImpl : BookingReasonSource {
    override fun reasons(): Result.Success<List<DomainCancellationReason>> {
        // A new list is built on every call.
        return Result.Success(
            listOf(
                DomainCancellationReason(CancellationReasonType.WAIT_TIME, null),
                DomainCancellationReason(CancellationReasonType.ALTERNATIVE_OPTION, null),
                DomainCancellationReason(CancellationReasonType.BOOKING_CHANGE, null),
                DomainCancellationReason(CancellationReasonType.OTHER, null),
            )
        )
    }
}
