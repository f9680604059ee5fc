package app.booking.fetch

import app.booking.placement.BookingPlacementState
import bookingstate.BookingRepository

/**
 * Reads the current booking's placement state from [repository] on every fetch, so it always
 * follows the booking the app holds now.
 */
class BookingFetcherImpl(private val repository: BookingRepository) : BookingFetcher {

    override suspend fun fetch(): BookingPlacementState = repository.getPlacementState()
}
