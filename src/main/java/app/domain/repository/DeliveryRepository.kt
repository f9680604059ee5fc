/*
 * Declares delivery fleet lookups: getFleets returns a booking inside a result, while the other
 * three return Status.Empty.
 */
package app.domain.repository

import booking.model.DomainBooking
import state.Result
import state.Status

interface DeliveryRepository {
    fun getFleets(): Result<DomainBooking>
    fun getPrimaryFleets(): Status.Empty
    fun getSecondaryFleets(): Status.Empty
    fun getFleetInfo(booking: DomainBooking): Status.Empty
}
