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

    /**
     * The current booking's placement state with a placed booking read again where it is held, so
     * that a booking under way shows its latest status; a store with nowhere else to read from
     * answers as [getPlacementState] does.
     */
    suspend fun fetchBooking(): BookingPlacementState = getPlacementState()
}
