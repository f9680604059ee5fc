/*
 * Restores the booking from the stored placement state: an unplaced booking is restored as saved,
 * idle starts a fresh DomainBooking, any other state changes nothing.
 */
package app.booking.address

import app.booking.placement.BookingPlacementState
import booking.model.DomainBooking

internal suspend fun AddressViewModel.ReadyToLoadBookingContinuation() {
    when (val value = sessionRepository.getPlacementState()) {
        is BookingPlacementState.NotPlacedBooking -> {
            restoreBooking(booking = value.domainBooking)
        }
        is BookingPlacementState.Idle -> {
            restoreBooking(booking = DomainBooking())
        }
        else -> Unit
    }
}
