package bi

import app.booking.placement.BookingPlacementState
import app.error.AppError
import booking.model.DomainOffer
import bookingstate.BookingRepository
import domain.fare.Fare
import mirito.MiriToUseCase
import state.Result

/**
 * Asks the fare API for the fare of the booking in progress as if [DomainOffer] were its offer, so
 * the vehicle list can show the price of the row the passenger selected.
 */
class GetFareUseCaseImpl(
    private val bookingRepository: BookingRepository,
    private val fareFetcher: MiriToUseCase,
) : GetFareUseCase {

    /**
     * The fare of the current booking's route with [offer]; the booking itself is not changed. A
     * failure without a booking, or when the fare could not be fetched or is not eligible.
     */
    override suspend fun getFare(offer: DomainOffer): Result<Fare> {
        val booking = when (val state = bookingRepository.getPlacementState()) {
            is BookingPlacementState.Idle -> return Result.Failure(AppError("No booking to price the offer for"))
            is BookingPlacementState.NotPlacedBooking -> state.domainBooking
            is BookingPlacementState.PlacedBooking -> state.domainBooking
        }
        return fareFetcher.fetchFare(booking.copy(offer = offer))
    }
}
