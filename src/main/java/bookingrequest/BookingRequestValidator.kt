package bookingrequest

import app.booking4.BookingActionUseCaseImpl
import booking2.BookingRepository
import booking2.BookingRepositoryImpl

/**
 * Checks a booking request against the booking repositories and the booking in progress before
 * it is submitted.
 */
class BookingRequestValidator(
    private val bookingRepository: BookingRepositoryImpl,
    private val requestRepository: BookingRepository,
    private val bookingActionUseCase: BookingActionUseCaseImpl,
)
