package pickuptime

import booking2.BookingRepositoryImpl

/**
 * The pickup time of the booking in the booking repository.
 */
class PickupTimeSource(private val bookingRepository: BookingRepositoryImpl)
