package timevalidation

import app.configuration.ConfigurationRepository

/**
 * Checks the scheduled time of a booking against the remote configuration.
 */
class ScheduleValidator(private val configurationRepository: ConfigurationRepository)
