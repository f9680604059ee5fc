/*
 * Declares the contract that turns a DomainBooking into a create request.
 */
package app.usecase

import booking.model.DomainBookingCreateRequest as BookingCreateRequest
import booking.model.DomainBooking

interface BookingRequestUseCase {
    suspend operator fun invoke(booking: DomainBooking): BookingCreateRequest
}
