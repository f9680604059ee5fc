package bookingstate

import app.booking.placement.BookingPlacementState
import app.locationtracker.LocationTrackerUseCase

/**
 * Reads the current booking's placement state from [repository] each time it is run.
 */
class CurrentBookingWrapper(private val repository: BookingRepository) : LocationTrackerUseCase {

    override suspend fun execute(): BookingPlacementState = repository.getPlacementState()
}
