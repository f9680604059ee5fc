package app.delivery

import android.content.Context
import booking.model.DeliveryInfo
import com.apcurium.MK.ACTaxi.R

/**
 * One line per detail, each under the delivery form's own label: the recipient, then the order
 * when one was given, e.g. "Recipient: Ann Lee" and "Order: 1234".
 */
class DeliveryInfoFormatterImpl(
    private val context: Context,
) : DeliveryInfoFormatter {

    override fun invoke(deliveryInfo: DeliveryInfo): String =
        listOfNotNull(
            line(R.string.delivery_form_name_title, deliveryInfo.customerName),
            deliveryInfo.orderId?.takeIf { it.isNotBlank() }?.let { line(R.string.delivery_form_orderid_title, it) },
        ).joinToString("\n")

    private fun line(labelId: Int, value: String): String = "${context.getString(labelId)}: $value"
}
