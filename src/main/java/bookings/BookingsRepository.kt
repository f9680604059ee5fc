package bookings

import app.error.AppError
import app.history.HistoryApi
import app.history.toBooking
import app.util.ApiCaller
import app.util.ApiResult
import booking.model.DomainBooking
import java.util.Locale
import state.Result

/**
 * The passenger's past and planned bookings, read through the history API.
 */
class BookingsRepository(private val historyApi: ApiCaller<HistoryApi>) {

    /** The passenger's most recently finished ride: the first of the history's completed rides, newest first. */
    suspend fun fetchLatestCompleted(): Result<DomainBooking> =
        when (val result = historyApi.safeExecute {
            historyApi.service.getHistory(1, COMPLETED_STATUSES, 1, "desc", null, Locale.getDefault().language)
        }) {
            is ApiResult.Success -> result.body?.firstOrNull { !it?.id.isNullOrBlank() }
                ?.let { Result.Success(it.toBooking()) }
                ?: Result.Failure(AppError("No finished ride"))
            else -> Result.Failure(AppError("Failed to get the finished rides"))
        }

    private companion object {
        val COMPLETED_STATUSES = listOf("COMPLETE", "COMPLETED", "ARCHIVE_COMPLETE")
    }
}
