package fares

import app.error.AppError
import bookingstatus.BookingStatusProvider
import domain.fare.Fare
import state.Result
import state.Status

/**
 * The fare of the current booking, held in memory for the process; asking before a fare was
 * saved is a failure. The booking request reads it as its booking status provider.
 */
class FareRepositoryImpl : FareRepository, BookingStatusProvider {

    @Volatile
    private var fare: Fare? = null

    override suspend fun getFare(): Result<Fare> =
        fare?.let { Result.Success(it) } ?: Result.Failure(AppError("No fare for the current booking"))

    fun saveFare(fare: Fare?): Status {
        this.fare = fare
        return Status.Empty
    }
}
