package app.delivery

import booking.model.DeliveryInfo

/**
 * Writes a delivery's details as the text that goes with the booking as its notes to the driver.
 */
interface DeliveryInfoFormatter {
    operator fun invoke(deliveryInfo: DeliveryInfo): String
}
