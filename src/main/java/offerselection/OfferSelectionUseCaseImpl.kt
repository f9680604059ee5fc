package offerselection

import app.booking.placement.BookingPlacementState
import app.booking4.BookingActionUseCase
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

    private var bookingActionUseCase: BookingActionUseCase? = null

    /**
     * For the booking edit screens: each booking whose offer changed is also handed to
     * [bookingActionUseCase].
     */
    constructor(
        bookingRepository: BookingRepository,
        bookingActionUseCase: BookingActionUseCase,
    ) : this(bookingRepository) {
        this.bookingActionUseCase = bookingActionUseCase
    }

    suspend operator fun invoke(offer: DomainOffer?) {
        // DomainBooking's offer is a var changed in place, so the held booking sees the new offer.
        val booking = when (val state = bookingRepository.getPlacementState()) {
            is BookingPlacementState.Idle -> return
            is BookingPlacementState.NotPlacedBooking -> state.domainBooking
            is BookingPlacementState.PlacedBooking -> state.domainBooking
        }
        booking.offer = offer
        bookingActionUseCase?.execute(booking)
    }

    /** The offer confirmed on the vehicle list becomes the current booking's offer. */
    override suspend fun confirm(offer: DomainOffer) {
        invoke(offer)
    }
}
