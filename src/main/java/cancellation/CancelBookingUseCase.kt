package cancellation

import state.Status

/**
 * Cancels a booking the backend holds; [Status.Empty] when it was cancelled, [Status.Error]
 * otherwise.
 */
interface CancelBookingUseCase {
    suspend fun cancel(bookingId: String): Status
}
