package bookingstate

import app.booking.placement.BookingPlacementState

/**
 * Where the booking of the current session stands: nothing yet, a booking being put together
 * (not placed), or a booking the backend already holds (placed).
 */
interface BookingRepository {
    /**
     * The current booking wrapped in its placement state; [BookingPlacementState.Idle] when there
     * is none.
     */
    suspend fun getPlacementState(): BookingPlacementState
}
