package offer

import app.booking.placement.BookingPlacementState
import app.error.AppError
import booking.model.DomainOffer
import bookingstate.BookingRepository
import state.Result

/**
 * Tells whether the session's booking still has an offer chosen: the coupon list only offers its
 * coupons while one is. Given a fleet id, the offer must also belong to that fleet.
 */
class OfferChecker(
    private val bookingRepository: BookingRepository,
) {

    suspend fun hasValidCurrentOffer(fleetId: String?): Result<DomainOffer> {
        val offer = when (val state = bookingRepository.getPlacementState()) {
            is BookingPlacementState.Idle -> null
            is BookingPlacementState.NotPlacedBooking -> state.domainBooking.offer
            is BookingPlacementState.PlacedBooking -> state.domainBooking.offer
        }
        return when {
            offer == null -> Result.Failure(AppError("No current offer selected"))
            fleetId != null && offer.fleetId != fleetId ->
                Result.Failure(AppError("The current offer is not in fleet $fleetId"))
            else -> Result.Success(offer)
        }
    }
}
