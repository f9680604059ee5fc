package domain.waiting

import app.booking.placement.BookingPlacementState
import app.error.AppError
import booking.model.DomainWaitingType
import bookingstate.BookingRepository
import state.Result

class GetBookingWaitingTypeUseCaseImpl(
    private val bookingRepository: BookingRepository
) : GetBookingWaitingTypeUseCase {
    /**
     * Placed and not-placed bookings are both read; only Idle has no booking.
     */
    override suspend fun getWaitingType(): Result<DomainWaitingType> {
        // 1. Access the current placement state from the repository
        val placementState: BookingPlacementState = bookingRepository.getPlacementState()

        // 2. Read the waiting type of the current booking, if there is one
        val waitingType = when (placementState) {
            is BookingPlacementState.PlacedBooking -> placementState.domainBooking.waitingType
            is BookingPlacementState.NotPlacedBooking -> placementState.domainBooking.waitingType
            is BookingPlacementState.Idle -> null
        }

        // 3. Handle retrieval outcome
        return if (waitingType != null) {
            Result.Success(waitingType)
        } else {
            // Idle state and a booking with a null waiting type give the same Failure and cannot
            // be told apart.
            Result.Failure(
                AppError("No waiting type available for current booking")
            )
        }
    }
}
