package app.booking.fetch

import app.booking.placement.BookingPlacementState

/**
 * Gives the current booking as its placement state: placed, not placed yet, or none at all.
 */
interface BookingFetcher {
    suspend fun fetch(): BookingPlacementState
}
