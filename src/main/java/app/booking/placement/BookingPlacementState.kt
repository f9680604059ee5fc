/*
 * Models booking placement as Idle, or a DomainBooking wrapped as either not placed or placed.
 */
package app.booking.placement

import booking.model.DomainBooking

sealed class BookingPlacementState {

    object Idle : BookingPlacementState()

    data class NotPlacedBooking(
        val domainBooking: DomainBooking
    ) : BookingPlacementState()

    data class PlacedBooking(
        val domainBooking: DomainBooking
    ) : BookingPlacementState()
}
