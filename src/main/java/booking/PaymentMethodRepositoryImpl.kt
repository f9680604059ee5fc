package booking

import app.booking.placement.BookingPlacementState
import app.error.AppError
import booking.model.DomainBookingAddresses
import bookingstate.BookingRepository
import repository.PaymentMethodRepository
import state.Result

/**
 * Reads the route of the booking in progress from the store of the current booking: its pickup,
 * vias and destination, whether it is still being placed or already placed.
 */
class PaymentMethodRepositoryImpl(
    private val currentBookingStore: BookingRepository,
) : PaymentMethodRepository {

    override suspend fun getBookingAddresses(): Result<DomainBookingAddresses> =
        when (val state = currentBookingStore.getPlacementState()) {
            is BookingPlacementState.NotPlacedBooking ->
                Result.Success(DomainBookingAddresses(state.domainBooking.pickup, state.domainBooking.vias, state.domainBooking.destination))
            is BookingPlacementState.PlacedBooking ->
                Result.Success(DomainBookingAddresses(state.domainBooking.pickup, state.domainBooking.vias, state.domainBooking.destination))
            BookingPlacementState.Idle ->
                Result.Failure(AppError(message = "No booking in progress."))
        }
}
