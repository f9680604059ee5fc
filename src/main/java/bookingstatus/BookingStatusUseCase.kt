package bookingstatus

import booking2.BookingRepositoryImpl

/**
 * The status of the booking in progress, from the process-wide booking repository.
 */
class BookingStatusUseCase(private val bookingRepository: BookingRepositoryImpl)
