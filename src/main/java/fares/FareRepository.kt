package fares

import domain.fare.Fare
import state.Result

/**
 * The fare of the current booking.
 */
interface FareRepository {
    suspend fun getFare(): Result<Fare>
}
