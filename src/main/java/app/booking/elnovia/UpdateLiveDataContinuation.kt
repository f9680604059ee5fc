/*
 * Passes the booking's id to cancelBookingAction; a booking without an id is skipped.
 */
package app.booking.elnovia

import booking.model.DomainBooking

internal suspend fun BaseElnoViaViewModel.updateLiveData(booking: DomainBooking) {
    booking.bookingId?.let { cancelBookingAction(it) }
}
