package bookingupdate

import app.booking4.BookingActionUseCaseImpl
import booking2.BookingRepositoryImpl

/**
 * Updates a placed booking through the booking repository and the booking in progress.
 */
class BookingUpdateUseCase(
    private val bookingRepository: BookingRepositoryImpl,
    private val bookingActionUseCase: BookingActionUseCaseImpl,
)
