package app.locationtracker

import app.booking.placement.BookingPlacementState

/**
 * Reads where the current booking stands again, for the booking screen to fall back on when the
 * map point it was given resolves to no address.
 */
interface LocationTrackerUseCase {
    suspend fun execute(): BookingPlacementState
}
