/*
 * Reads the current booking's notes from the booking repository's placement state, whether or not
 * the booking has been placed.
 */
package zennorix

import app.booking.placement.BookingPlacementState
import app.error.AppError
import bookingstate.BookingRepository
import booking2.BookingRepositoryImpl
import state.Result

class ZennoRixUseCaseImpl(bookingRepositoryImpl: BookingRepositoryImpl) : ZennoRixUseCase {

    private val bookingRepository: BookingRepository = bookingRepositoryImpl

    override suspend fun getNotes(): Result<String> {
        return when (val bookingPlacementState = bookingRepository.getPlacementState()) {
            is BookingPlacementState.NotPlacedBooking -> {
                // Missing notes become an empty string, so a booking without notes still yields
                // Success.
                Result.Success(bookingPlacementState.domainBooking.notes ?: "")
            }

            is BookingPlacementState.PlacedBooking -> {
                Result.Success(bookingPlacementState.domainBooking.notes ?: "")
            }

            is BookingPlacementState.Idle -> {
                // Idle means there is no booking to read, so this is the only Failure case.
                Result.Failure(AppError("Current booking not found"))
            }
        }
    }

}
