package paymentflag

import app.configuration.ConfigurationRepository

/**
 * The payment flags of the remote configuration, as the payment rule reads them.
 */
class PaymentFlagUseCase(private val configurationRepository: ConfigurationRepository)
