/*
 * Fetches one booking's history details from the remote service, passing the device's default
 * language. A remote failure's error is replaced with a generic AppError.
 */
package app.history2

import app.error.AppError
import app.history.HistoryNetworkDataSource
import app.network.RemoteService
import booking.model.DomainBooking
import java.util.Locale
import state.Result

class FetchHistoryDetailsUseCaseImpl(
    historyNetwork: HistoryNetworkDataSource,
) : FetchHistoryDetailsUseCase {
    private val historyApi: RemoteService = historyNetwork

    override suspend fun fetchBookingHistoryDetails(bookingId: String): Result<DomainBooking> {
        // Read on each call, so it follows changes to the default locale; for example, an English
        // locale gives "en".
        val locale = Locale.getDefault().language

        // A success is returned as-is.
        return when (val result = historyApi.fetchDetails(bookingId, locale)) {
            is Result.Success -> result
            is Result.Failure -> Result.Failure(AppError("Failed to get booking history details"))
        }
    }

}
