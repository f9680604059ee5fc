package bookingstatus

import domain.fare.Fare
import state.Result

/**
 * The fare of the booking being placed, as the booking request needs it to ask a wallet for the
 * amount to pay; a failure when no fare is known yet. Its [fareType] and [estimate] tell which
 * amount to ask for.
 */
interface BookingStatusProvider {
    suspend fun getFare(): Result<Fare>
}
