/*
 * Exposes DomainBooking.toCreateBookingRequest as a two-argument function object, passing the
 * nullable string through unchanged so the mapping can be injected as a Function2.
 */
package app.di

import app.booking.mapping.toCreateBookingRequest
import booking.model.DomainBooking
import booking.model.DomainBookingCreateRequest

object BookingCreateRequestMapper : Function2<DomainBooking, String?, DomainBookingCreateRequest> {
    override fun invoke(domainBooking: DomainBooking, value: String?): DomainBookingCreateRequest {
        return domainBooking.toCreateBookingRequest(value)
    }
}
