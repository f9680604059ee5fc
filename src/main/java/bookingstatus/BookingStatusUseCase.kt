package bookingstatus

import booking2.BookingRepositoryImpl

/**
 * The status of the booking in progress, from the process-wide booking repository.
 */
class BookingStatusUseCase(
    /** The repository the status is read from; the payment authorization screens poll it. */
    val bookingRepository: BookingRepositoryImpl
)
