/*
 * Contract for deciding whether a single booking passes a filter.
 */
package app.filter

import booking.model.DomainBooking

interface BookingMatcher {
    fun matches(booking: DomainBooking): Boolean
}
