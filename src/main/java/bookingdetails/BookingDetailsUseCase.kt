package bookingdetails

import app.booking.placement.BookingPlacementState
import app.error.AppError
import booking2.BookingRepositoryImpl
import detailsmapping.BookingDetailsMapper
import domain.fare.Fare
import pricing.FareCalculator
import pricing.FareUseCase
import state.Result

/**
 * The details of a booking, read from the booking repository and mapped for display; the booking
 * edit screens and the delivery form read the fare of the current booking from it.
 */
class BookingDetailsUseCase(
    private val bookingRepository: BookingRepositoryImpl,
    private val mapper: BookingDetailsMapper,
) : FareUseCase, FareCalculator {

    /** The fare of the session's current booking; a failure without a booking or a fare. */
    override suspend fun fetchFare(): Result<Fare> {
        val booking = when (val state = bookingRepository.getPlacementState()) {
            is BookingPlacementState.Idle -> return Result.Failure(AppError("No booking in progress"))
            is BookingPlacementState.NotPlacedBooking -> state.domainBooking
            is BookingPlacementState.PlacedBooking -> state.domainBooking
        }
        return booking.fare?.let { Result.Success(it) }
            ?: Result.Failure(AppError("The booking has no fare yet"))
    }

    /** The same fare, for the delivery form. */
    override suspend fun calculateFare(): Result<Fare> = fetchFare()
}
