package app.locationtracker

import app.booking.placement.BookingPlacementState
import bookingstate.BookingRepository

/**
 * Reads the current booking's placement state from [repository] each time it is run.
 */
class LocationTrackerUseCaseImpl(private val repository: BookingRepository) : LocationTrackerUseCase {

    override suspend fun execute(): BookingPlacementState = repository.getPlacementState()
}
