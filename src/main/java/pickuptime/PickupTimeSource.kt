package pickuptime

import app.booking.placement.BookingPlacementState
import booking.model.DomainBooking
import booking2.BookingRepositoryImpl

/**
 * The pickup time of the booking in the booking repository.
 */
class PickupTimeSource(private val bookingRepository: BookingRepositoryImpl) {

    /** The session's current booking, placed or not; null when there is none. */
    suspend fun currentBooking(): DomainBooking? =
        when (val state = bookingRepository.getPlacementState()) {
            is BookingPlacementState.Idle -> null
            is BookingPlacementState.NotPlacedBooking -> state.domainBooking
            is BookingPlacementState.PlacedBooking -> state.domainBooking
        }
}
