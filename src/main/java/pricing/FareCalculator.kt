package pricing

import domain.fare.Fare
import state.Result

/**
 * Gives the fare of the booking being put together, for the delivery form once both of its
 * addresses are known.
 */
interface FareCalculator {
    suspend fun calculateFare(): Result<Fare>
}
