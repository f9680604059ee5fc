package app.payment

import domain.fare.Fare
import pricing.FareUseCase
import state.Result

/**
 * Gives the fare of the booking being paid for: the one the process keeps for the booking in
 * progress.
 */
class BookingFareFetcher(
    private val fareUseCase: FareUseCase,
) : PaymentFetcher {

    override suspend fun fetchFare(): Result<Fare> = fareUseCase.fetchFare()
}
