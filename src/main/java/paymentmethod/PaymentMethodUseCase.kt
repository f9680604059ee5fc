package paymentmethod

import booking.model.DomainBooking
import booking.model.DomainBookingRequestResponse
import state.Result

/**
 * Sends a placed booking's changed payment method to the backend.
 */
interface PaymentMethodUseCase {
    /**
     * The response tells whether the new payment method must be confirmed before the booking
     * stands, and with which secret.
     */
    suspend fun updatePaymentMethod(booking: DomainBooking): Result<DomainBookingRequestResponse>
}
