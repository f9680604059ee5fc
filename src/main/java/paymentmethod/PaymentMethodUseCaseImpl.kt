package paymentmethod

import app.usecase.BookingRequestUseCase
import booking.model.DomainBooking
import booking.model.DomainBookingRequestResponse
import booking.model.DomainBookingUpdateRequest
import booking2.BookingRepository
import state.Result

/**
 * Sends the whole booking, with its new payment method, as an update of the placed booking; a
 * booking without a server id is sent with an empty id.
 */
class PaymentMethodUseCaseImpl(
    private val bookingRequestUseCase: BookingRequestUseCase,
    private val bookingRepository: BookingRepository
) : PaymentMethodUseCase {

    override suspend fun updatePaymentMethod(booking: DomainBooking): Result<DomainBookingRequestResponse> {
        val requestBody = bookingRequestUseCase(booking).requestBody
        return bookingRepository.requestUpdateBooking(
            DomainBookingUpdateRequest(booking.bookingId ?: "", requestBody)
        )
    }
}
