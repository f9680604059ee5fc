package bookingdetails

import booking2.BookingRepositoryImpl
import detailsmapping.BookingDetailsMapper

/**
 * The details of a booking, read from the booking repository and mapped for display.
 */
class BookingDetailsUseCase(
    private val bookingRepository: BookingRepositoryImpl,
    private val mapper: BookingDetailsMapper,
)
