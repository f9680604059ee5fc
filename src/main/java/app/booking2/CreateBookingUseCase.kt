package app.booking2

import action.BookingAction

/**
 * Places the booking that is being prepared and tells what came of it.
 */
interface CreateBookingUseCase {
    /**
     * [isDuplicateBookingAcknowledged] is true once the passenger has confirmed that a booking
     * like one already in progress is wanted anyway.
     */
    suspend fun requestBooking(isDuplicateBookingAcknowledged: Boolean): BookingAction
}
