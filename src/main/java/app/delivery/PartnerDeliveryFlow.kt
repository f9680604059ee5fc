package app.delivery

import app.configuration.ConfigurationRepository
import app.domain.config.DomainUrlConfiguration
import state.Result

/**
 * Partner delivery's flow: its address and icon as the backend's remote configuration gives them.
 */
class PartnerDeliveryFlow(
    private val configurationRepository: ConfigurationRepository,
) : DeliveryFlow<Result<DomainUrlConfiguration>> {

    override suspend fun load(): Result<DomainUrlConfiguration> =
        configurationRepository.getPartnerDeliveryUrlRemote()
}
