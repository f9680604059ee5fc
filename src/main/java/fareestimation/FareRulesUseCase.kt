package fareestimation

import booking2.BookingRepositoryImpl

/**
 * The fare rules of a booking, from the booking repository.
 */
class FareRulesUseCase(private val bookingRepository: BookingRepositoryImpl)
