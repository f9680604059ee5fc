package offerselection

import app.booking.placement.BookingPlacementState
import booking.model.DomainOffer
import bookingstate.BookingRepository
import qk.OfferConfirmationUseCase

/**
 * Puts the chosen offer on the session's current booking, placed or not; a null offer clears the
 * booking's offer. Without a current booking (Idle) there is nothing to change.
 */
class OfferSelectionUseCaseImpl(
    private val bookingRepository: BookingRepository,
) : OfferConfirmationUseCase {

    suspend operator fun invoke(offer: DomainOffer?) {
        // DomainBooking's offer is a var changed in place, so the held booking sees the new offer.
        when (val state = bookingRepository.getPlacementState()) {
            is BookingPlacementState.Idle -> Unit
            is BookingPlacementState.NotPlacedBooking -> state.domainBooking.offer = offer
            is BookingPlacementState.PlacedBooking -> state.domainBooking.offer = offer
        }
    }

    /** The offer confirmed on the vehicle list becomes the current booking's offer. */
    override suspend fun confirm(offer: DomainOffer) {
        invoke(offer)
    }
}
