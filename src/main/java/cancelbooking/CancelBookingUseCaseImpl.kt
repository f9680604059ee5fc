package cancelbooking

import booking.model.DomainBookingCancelRequest
import booking2.BookingRepository
import cancellation.CancelBookingUseCase
import state.Status

/**
 * Asks the backend to cancel the booking with the given id.
 */
class CancelBookingUseCaseImpl(
    private val bookingRepository: BookingRepository
) : CancelBookingUseCase {

    override suspend fun cancel(bookingId: String): Status =
        bookingRepository.cancelBooking(DomainBookingCancelRequest(bookingId))
}
