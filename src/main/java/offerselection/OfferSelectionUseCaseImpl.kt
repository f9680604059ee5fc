package offerselection

import app.booking.placement.BookingPlacementState
import app.booking4.BookingActionUseCase
import booking.model.DomainOffer
import bookingstate.BookingRepository
import state.Status

/**
 * Puts the chosen offer on the session's current booking, placed or not, and hands the booking to
 * the booking action use case; a null offer clears the booking's offer. Without a current booking
 * (Idle) there is nothing to change.
 */
class OfferSelectionUseCaseImpl(
    private val bookingRepository: BookingRepository,
    private val bookingActionUseCase: BookingActionUseCase,
) {

    suspend operator fun invoke(offer: DomainOffer?): Status {
        // DomainBooking's offer is a var changed in place, so the held booking sees the new offer.
        val booking = when (val state = bookingRepository.getPlacementState()) {
            is BookingPlacementState.Idle -> return Status.Empty
            is BookingPlacementState.NotPlacedBooking -> state.domainBooking
            is BookingPlacementState.PlacedBooking -> state.domainBooking
        }
        booking.offer = offer
        return bookingActionUseCase.execute(booking)
    }
}
