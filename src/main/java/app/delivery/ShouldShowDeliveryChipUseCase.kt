/*
 * Chooses the delivery mode for the chip. When deliveryFlow.load succeeds, its configuration is
 * wrapped in PartnerDelivery. When it fails, standard delivery is offered if the configuration
 * repository's checks allow it; otherwise the result is a Failure.
 */
package app.delivery

import app.configuration.ConfigurationRepository
import app.domain.DeliveryMode
import app.domain.config.DomainUrlConfiguration
import app.error.AppError
import state.Result

class ShouldShowDeliveryChipUseCase(
    private val deliveryFlow: DeliveryFlow<Result<DomainUrlConfiguration>>,
    private val deliveryRepository: ConfigurationRepository
) : DeliveryChipVisibility<DeliveryMode> {

    suspend fun checkStandardDelivery(): Result<DeliveryMode> {
        // Standard delivery needs fetchFeatureFlags to return false and remote config to be
        // enabled. If either condition is not met, the result is a Failure.
        return if (deliveryRepository.fetchFeatureFlags() || !deliveryRepository.isRemoteConfigEnabled()) {
            Result.Failure(AppError("Cannot show delivery"))
        } else {
            Result.Success(DeliveryMode.StandardDelivery)
        }
    }

    override suspend fun shouldShow(): Result<DeliveryMode> {
         // A load failure's own error is dropped, and the result comes from checkStandardDelivery
         // instead.
         return when (val result = deliveryFlow.load()) {
             is Result.Success -> Result.Success(DeliveryMode.PartnerDelivery(result.data))
             is Result.Failure -> checkStandardDelivery()
        }
    }
}
