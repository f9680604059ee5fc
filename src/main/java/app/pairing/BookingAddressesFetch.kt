package app.pairing

import app.booking.placement.BookingPlacementState
import app.error.AppError
import booking.model.DomainBookingAddresses
import bookingstate.BookingRepository
import state.Result

/**
 * The route of the session's booking, placed or still being put together: its pickup, vias and
 * destination. Fails when no booking is in progress.
 */
internal suspend fun BookingRepository.fetch(): Result<DomainBookingAddresses> {
    val booking = when (val state = getPlacementState()) {
        is BookingPlacementState.PlacedBooking -> state.domainBooking
        is BookingPlacementState.NotPlacedBooking -> state.domainBooking
        BookingPlacementState.Idle -> return Result.Failure(AppError("No booking in progress"))
    }
    return Result.Success(DomainBookingAddresses(booking.pickup, booking.vias, booking.destination))
}
