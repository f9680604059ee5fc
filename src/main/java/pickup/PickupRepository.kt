/*
 * Reads the session's booking placement state and returns that booking's pickup, vias and
 * destination as one success, whether or not the booking is placed yet.
 */
package pickup

import app.booking.placement.BookingPlacementState
import app.error.AppError
import booking.model.DomainBookingAddresses
import booking2.BookingRepositoryImpl
import repository.PaymentMethodRepository
import state.Result

/**
 * The pickup, vias and destination of the session's current booking, placed or not, from the
 * booking repository.
 */
class PickupRepository(private val bookingRepository: BookingRepositoryImpl) : PaymentMethodRepository {

    override suspend fun getBookingAddresses(): Result<DomainBookingAddresses> {
        // Idle returns a failure at once; both other states give their booking.
        val booking = when (val state = bookingRepository.getPlacementState()) {
            is BookingPlacementState.Idle -> return Result.Failure(AppError("No booking in progress"))
            is BookingPlacementState.NotPlacedBooking -> state.domainBooking
            is BookingPlacementState.PlacedBooking -> state.domainBooking
        }
        // The addresses are passed on as the booking holds them, without checks.
        return Result.Success(DomainBookingAddresses(booking.pickup, booking.vias, booking.destination))
    }
}
