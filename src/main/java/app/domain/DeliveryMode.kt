/*
 * Chooses partner delivery, with its URL configuration, or standard delivery.
 */
package app.domain

import app.domain.config.DomainUrlConfiguration

sealed class DeliveryMode {
    data class PartnerDelivery(val urlConfig: DomainUrlConfiguration): DeliveryMode()
    object StandardDelivery : DeliveryMode()
}
