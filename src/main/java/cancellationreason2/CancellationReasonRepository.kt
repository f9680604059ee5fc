package cancellationreason2

import domain.cancellation.DomainCancellationReason
import state.Status

/**
 * Sends the reason the passenger gave for cancelling a booking to the backend.
 */
interface CancellationReasonRepository {

    suspend fun sendCancellationReason(bookingId: String, reason: DomainCancellationReason): Status
}
