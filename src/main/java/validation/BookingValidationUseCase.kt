package validation

import app.configuration.ConfigurationRepository
import booking2.BookingRepositoryImpl

/**
 * Checks the booking in progress against the app's configuration before its fleets are loaded,
 * from the process-wide booking repository and the remote configuration.
 */
class BookingValidationUseCase(
    private val bookingRepository: BookingRepositoryImpl,
    private val configurationRepository: ConfigurationRepository,
)
