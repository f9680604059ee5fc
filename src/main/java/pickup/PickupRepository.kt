package pickup

import booking2.BookingRepositoryImpl

/**
 * The pickup of a booking, from the booking repository.
 */
class PickupRepository(private val bookingRepository: BookingRepositoryImpl)
