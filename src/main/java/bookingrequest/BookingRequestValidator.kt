package bookingrequest

import app.booking4.BookingActionUseCaseImpl
import booking2.BookingRepositoryImpl
import eta.datasource.EtaDataSource

/**
 * Checks a booking request against the booking repository, the arrival estimate and the booking
 * in progress before it is submitted.
 */
class BookingRequestValidator(
    private val bookingRepository: BookingRepositoryImpl,
    private val etaDataSource: EtaDataSource,
    private val bookingActionUseCase: BookingActionUseCaseImpl,
)
