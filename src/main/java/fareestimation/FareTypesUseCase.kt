package fareestimation

import app.configuration.ConfigurationRepository

/**
 * The fare types the remote configuration offers.
 */
class FareTypesUseCase(private val configurationRepository: ConfigurationRepository)
