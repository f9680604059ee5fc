/*
 * Lets every rated booking through; an unrated booking matches only if its id is in the stored
 * list of allowed ids.
 */
package app.filter

import booking.model.DomainBooking
import domain.store.DataStore
import state.Result

class ListBookingMatcher(private val allowedIds: DataStore<@JvmSuppressWildcards List<String>>) :
    BookingMatcher {

    override fun matches(booking: DomainBooking): Boolean {
        if (booking.rating == null) {
            // If loading the list fails, the booking is rejected rather than the error being
            // passed on.
            return when (val result = allowedIds.load()) {
                is Result.Success -> {
                    result.data.contains(booking.bookingId)
                }
                is Result.Failure -> false
            }
        }
        return true
    }
}
