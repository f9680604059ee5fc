package features

import app.configuration.ConfigurationRepository
import app.payment.PaymentNavigator

/**
 * Which optional parts of the booking flow are on, as the remote configuration says. The feature
 * configuration service is kept for the payment screens that read it next to these rules.
 */
class FeatureRules(
    val featureConfig: PaymentNavigator,
    private val configurationRepository: ConfigurationRepository
) {

    /** Delivery orders are offered only when delivery is enabled in the configuration. */
    suspend fun isDeliveryAvailable(): Boolean = configurationRepository.isDeliveryEnabled()

    /** Partner screens are offered only when the partner is enabled in the configuration. */
    suspend fun isPartnerAvailable(): Boolean = configurationRepository.isPartnerEnabled()
}
