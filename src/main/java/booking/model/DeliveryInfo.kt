package booking.model

/**
 * What the passenger entered for a delivery: the recipient's name and, when given, the order id.
 */
data class DeliveryInfo(
    val customerName: String,
    val orderId: String?,
)
