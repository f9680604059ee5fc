package historysync

import app.booking3.SettingsCoordinatorAction
import app.configuration.ConfigurationRepository
import app.error.AppError
import app.history2.FetchHistoryDetailsUseCaseImpl
import app.storage.PreferenceStorage
import booking.model.DomainBooking
import bookings.BookingsRepository
import state.Result

/**
 * Keeps the booking screen in step with the passenger's booking history and settings: it finds
 * the finished ride that still awaits the tip after the trip.
 */
class HistorySyncUseCase(
    private val bookingsRepository: BookingsRepository,
    private val historyDetailsUseCase: FetchHistoryDetailsUseCaseImpl,
    private val settingsAction: SettingsCoordinatorAction,
    private val preferences: PreferenceStorage,
    private val configurationRepository: ConfigurationRepository,
) {

    /**
     * The passenger's last finished ride, in its details, when post-trip tips are on (the
     * configuration's flag, read through [ConfigurationRepository.isDeliveryEnabled]), the ride
     * has no tip yet and its tip screen was not declined before; a failure otherwise.
     */
    suspend fun fetchRideAwaitingTip(): Result<DomainBooking> {
        if (!configurationRepository.isDeliveryEnabled()) return Result.Failure(AppError("Post-trip tips are off"))
        val latest = when (val result = bookingsRepository.fetchLatestCompleted()) {
            is Result.Success -> result.data
            is Result.Failure -> return result
        }
        val id = latest.bookingId ?: return Result.Failure(AppError("Missing booking id"))
        val declined = preferences.getString(LAST_DENIED_TIP_POST_TRIP_BOOKING_ID, null)
        if (declined is Result.Success && declined.data == id) return Result.Failure(AppError("Tip declined"))
        return when (val details = historyDetailsUseCase.fetchBookingHistoryDetails(id)) {
            is Result.Success ->
                if (details.data.tip == null && details.data.pricing?.tipAmount == null) Result.Success(details.data.copy(bookingId = id))
                else Result.Failure(AppError("The ride has a tip"))
            is Result.Failure -> details
        }
    }

    private companion object {
        /** Where the tip screen records the ride whose tip the passenger declined. */
        const val LAST_DENIED_TIP_POST_TRIP_BOOKING_ID = "LAST_DENIED_TIP_POST_TRIP_BOOKING_ID"
    }
}
