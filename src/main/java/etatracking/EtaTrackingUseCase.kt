package etatracking

import booking2.BookingRepository

/**
 * Follows the arrival estimate of a booking through the booking repository the activity
 * component hands it.
 */
class EtaTrackingUseCase(private val bookingRepository: BookingRepository)
