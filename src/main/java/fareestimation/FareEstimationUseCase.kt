package fareestimation

import app.booking4.BookingActionUseCaseImpl
import booking2.BookingRepositoryImpl

/**
 * Estimates the fare of the booking in progress through the booking repository.
 */
class FareEstimationUseCase(
    private val bookingRepository: BookingRepositoryImpl,
    private val bookingActionUseCase: BookingActionUseCaseImpl,
)
