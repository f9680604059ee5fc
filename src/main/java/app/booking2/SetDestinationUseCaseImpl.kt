package app.booking2

import booking.model.DomainBookingConfirmRequest
import booking2.BookingRepository
import state.Status
import java.util.Locale

/**
 * Sends the confirmation of a changed booking to the backend in the device's language and reports
 * only whether it went through.
 */
class SetDestinationUseCaseImpl(
    private val bookingRepository: BookingRepository
) : SetDestinationUseCase {

    override suspend fun confirmBooking(request: DomainBookingConfirmRequest): Status =
        bookingRepository.confirmUpdateOnly(request, Locale.getDefault().language)
}
