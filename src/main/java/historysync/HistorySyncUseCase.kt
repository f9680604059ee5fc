package historysync

import app.booking3.SettingsCoordinatorAction
import app.configuration.ConfigurationRepository
import app.history2.FetchHistoryDetailsUseCaseImpl
import app.storage.PreferenceStorage
import bookings.BookingsRepository

/**
 * Keeps the booking screen in step with the passenger's booking history and settings.
 */
class HistorySyncUseCase(
    private val bookingsRepository: BookingsRepository,
    private val historyDetailsUseCase: FetchHistoryDetailsUseCaseImpl,
    private val settingsAction: SettingsCoordinatorAction,
    private val preferences: PreferenceStorage,
    private val configurationRepository: ConfigurationRepository,
)
