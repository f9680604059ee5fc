package offerselection

import app.booking.placement.BookingPlacementState
import booking.model.DomainOffer
import bookingstate.BookingRepository

/**
 * Puts the chosen offer on the session's current booking, placed or not; a null offer clears the
 * booking's offer. Without a current booking (Idle) there is nothing to change.
 */
class OfferSelectionUseCaseImpl(
    private val bookingRepository: BookingRepository,
) {

    suspend operator fun invoke(offer: DomainOffer?) {
        // DomainBooking's offer is a var changed in place, so the held booking sees the new offer.
        when (val state = bookingRepository.getPlacementState()) {
            is BookingPlacementState.Idle -> Unit
            is BookingPlacementState.NotPlacedBooking -> state.domainBooking.offer = offer
            is BookingPlacementState.PlacedBooking -> state.domainBooking.offer = offer
        }
    }
}
