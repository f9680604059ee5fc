package remote

import domain.cancellation.DomainCancellationReason
import state.Status

/**
 * Sends a passenger's cancellation reason for a booking to the backend; the outcome comes back as
 * a Status instead of an exception.
 */
interface RemoteService {
    suspend fun sendCancellationReason(bookingId: String, reason: DomainCancellationReason): Status
}
