package yh

import app.booking.placement.BookingPlacementState
import app.error.AppError
import booking.model.DomainOffer
import bookingstate.BookingRepository
import state.Result

/**
 * Reads the offer of the booking in progress, placed or not, for the vehicle list.
 */
class VehicleRepositoryImpl(
    private val bookingRepository: BookingRepository,
) : VehicleRepository {

    /**
     * The booking's offer; with an [offerId], only when the booking's offer is that one. A failure
     * without a booking, without an offer, or when the offer is another one.
     */
    override suspend fun getCurrentOffer(offerId: String?): Result<DomainOffer> {
        val offer = when (val state = bookingRepository.getPlacementState()) {
            is BookingPlacementState.Idle -> null
            is BookingPlacementState.NotPlacedBooking -> state.domainBooking.offer
            is BookingPlacementState.PlacedBooking -> state.domainBooking.offer
        }
        return when {
            offer == null -> Result.Failure(AppError("No offer on the current booking"))
            offerId != null && offer.id != offerId -> Result.Failure(AppError("The current booking has another offer"))
            else -> Result.Success(offer)
        }
    }
}
