package pricing

import domain.fare.Fare
import state.Result

/**
 * Reads the fare of the booking in progress, for the screens that show or compare it.
 */
interface FareUseCase {
    suspend fun fetchFare(): Result<Fare>
}
