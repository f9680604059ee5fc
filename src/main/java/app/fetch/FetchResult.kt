package app.fetch

import app.error.AppError
import booking.model.DomainBooking

/**
 * One page of bookings fetched from the backend, or why it could not be fetched.
 */
sealed class FetchResult {

    /**
     * [hasMore] is true when a further page can be asked for.
     */
    data class FetchSuccess(
        val bookings: List<DomainBooking>,
        val hasMore: Boolean,
    ) : FetchResult()

    data class FetchFailure(val error: AppError) : FetchResult()
}
