package bi

import booking.model.DomainOffer
import domain.fare.Fare
import state.Result

/**
 * The fare of one offer, for the vehicle list's selected row.
 */
interface GetFareUseCase {
    suspend fun getFare(offer: DomainOffer): Result<Fare>
}
