package pricing

import domain.fare.Fare
import fares.FareRepository
import state.Result

/**
 * Answers with the fare the process keeps for the booking in progress; a Failure when none has
 * been stored yet.
 */
class FareUseCaseImpl(
    private val fareRepository: FareRepository,
) : FareUseCase, FareCalculator {

    override suspend fun fetchFare(): Result<Fare> = fareRepository.getFare()

    /** The same stored fare, for the delivery form. */
    override suspend fun calculateFare(): Result<Fare> = fetchFare()
}
