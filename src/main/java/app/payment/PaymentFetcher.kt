package app.payment

import domain.fare.Fare
import state.Result

/**
 * Gives the fare that the booking being paid for will cost.
 */
interface PaymentFetcher {
    suspend fun fetchFare(): Result<Fare>
}
