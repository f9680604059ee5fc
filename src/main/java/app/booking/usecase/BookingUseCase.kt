package app.booking.usecase

import booking.model.DomainOffer
import domain.fare.Fare
import state.Result

/**
 * Asks for the fare of an offer of the booking being placed.
 */
interface BookingUseCase {
    /**
     * The fare of [offer], or a failure when it could not be fetched.
     */
    suspend fun fetchFare(offer: DomainOffer): Result<Fare>
}
