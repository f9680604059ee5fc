/*
 * Suspending contract that fetches a Fare for a given booking, wrapped in a Result.
 */
package mirito

import booking.model.DomainBooking
import domain.fare.Fare
import state.Result

interface MiriToUseCase {
    suspend fun fetchFare(booking: DomainBooking): Result<Fare>
}
