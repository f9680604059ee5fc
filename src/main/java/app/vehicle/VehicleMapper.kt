package app.vehicle

import app.booking.data.FareEstimateRepository
import app.booking.placement.BookingPlacementState
import app.booking.usecase.BookingUseCase
import app.booking.usecase.OfferUseCase
import app.error.AppError
import bookingstate.BookingRepository
import booking.model.DomainBooking
import booking.model.DomainOffer
import domain.fare.Fare
import java.time.ZonedDateTime
import mirito.MiriToUseCase
import resolution.FleetRepository
import state.Result
import yh.VehicleRepository

/**
 * The session's current booking, placed or not, as the vehicle lists and the offer screen read it:
 * the offer chosen for it, the fare of that offer and its pickup time. Before an offer is chosen,
 * the first offer of the fleets kept for the booking ([fleetStore]) stands for it; an offer not
 * priced for the booking is priced by the backend ([fareUseCase]).
 */
class VehicleMapper(
    private val bookingRepository: BookingRepository,
    private val fleetStore: FleetRepository,
    private val fareUseCase: MiriToUseCase,
) : VehicleRepository, OfferUseCase, BookingUseCase, FareEstimateRepository {

    /**
     * The current booking's offer; with [offerId] given, only when that offer is the one chosen.
     * With none chosen and no [offerId], the first offer of the kept fleets. A failure without a
     * current booking or without such an offer.
     */
    override suspend fun getCurrentOffer(offerId: String?): Result<DomainOffer> {
        val booking = currentBooking() ?: return Result.Failure(AppError("No current booking"))
        val offer = booking.offer?.takeIf { offerId == null || it.id == offerId }
            ?: firstKeptOffer()?.takeIf { offerId == null && booking.offer == null }
            ?: return Result.Failure(AppError("No offer chosen for the current booking"))
        return Result.Success(offer)
    }

    private fun firstKeptOffer(): DomainOffer? =
        (fleetStore.getResult() as? Result.Success)?.data?.fleets?.firstNotNullOfOrNull { it.offers.firstOrNull() }

    /** The offer to preselect: the one chosen for the current booking, as [getCurrentOffer]. */
    override suspend fun getOffer(offerId: String?): Result<DomainOffer> = getCurrentOffer(offerId)

    /** The fare of the current booking when [offer] is the offer chosen for it; else a failure. */
    override suspend fun fetchFare(offer: DomainOffer): Result<Fare> =
        getFare(offer)?.let { Result.Success(it) }
            ?: Result.Failure(AppError("No fare for offer ${offer.id}"))

    /** The pickup time of the current booking; null data when it is booked for now. */
    override suspend fun fetchDate(): Result<ZonedDateTime?> {
        val booking = currentBooking() ?: return Result.Failure(AppError("No current booking"))
        return Result.Success(booking.pickupDate)
    }

    /**
     * The fare of the current booking when [offer] is the offer chosen for it and priced; else the
     * backend's fare of the booking with [offer]; null without a booking or a fare.
     */
    override suspend fun getFare(offer: DomainOffer): Fare? {
        val booking = currentBooking() ?: return null
        booking.takeIf { it.offer?.id == offer.id }?.fare?.let { return it }
        return (fareUseCase.fetchFare(booking.copy(offer = offer)) as? Result.Success)?.data
    }

    private suspend fun currentBooking(): DomainBooking? =
        when (val state = bookingRepository.getPlacementState()) {
            is BookingPlacementState.Idle -> null
            is BookingPlacementState.NotPlacedBooking -> state.domainBooking
            is BookingPlacementState.PlacedBooking -> state.domainBooking
        }
}
