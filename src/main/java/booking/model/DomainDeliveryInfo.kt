/*
 * Holds a customer name and an optional order reference for a delivery.
 */
package booking.model

data class DomainDeliveryInfo(
    val customerName: String,
    val orderReference: String?
)
