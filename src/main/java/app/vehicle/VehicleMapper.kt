package app.vehicle

import app.booking.placement.BookingPlacementState
import app.error.AppError
import bookingstate.BookingRepository
import booking.model.DomainOffer
import state.Result
import yh.VehicleRepository

/**
 * The offer chosen for the session's current booking, placed or not, as the vehicle lists read it.
 */
class VehicleMapper(
    private val bookingRepository: BookingRepository,
) : VehicleRepository {

    /**
     * The current booking's offer; with [offerId] given, only when that offer is the one chosen.
     * A failure without a current booking or without a chosen offer.
     */
    override suspend fun getCurrentOffer(offerId: String?): Result<DomainOffer> {
        val booking = when (val state = bookingRepository.getPlacementState()) {
            is BookingPlacementState.Idle -> return Result.Failure(AppError("No current booking"))
            is BookingPlacementState.NotPlacedBooking -> state.domainBooking
            is BookingPlacementState.PlacedBooking -> state.domainBooking
        }
        val offer = booking.offer?.takeIf { offerId == null || it.id == offerId }
            ?: return Result.Failure(AppError("No offer chosen for the current booking"))
        return Result.Success(offer)
    }
}
