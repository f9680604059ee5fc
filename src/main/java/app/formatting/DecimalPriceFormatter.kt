/*
 * Formats a nullable price by filling the generic price format resource with the configured
 * currency's symbol and the amount as text; null yields an empty string.
 */
package app.formatting

import android.app.Application
import com.apcurium.MK.ACTaxi.R
import java.text.DecimalFormat
import java.util.Currency

/// Formats a price in the application's currency with two decimals.
class DecimalPriceFormatter(private val context: Application) : PriceFormatter {

    /**
     * The pattern pads and rounds to exactly two fraction digits, so 3.5 prints as 3.50 and 0.5 as
     * 0.50.
     */
    private val decimalFormat: DecimalFormat = DecimalFormat("0.00")

    override fun formatPrice(price: Double?): String {
        return if (price != null) {
            val currenyIso = context.getString(R.string.currency_iso_code)
            context.getString(
                R.string.generic_priceFormat, Currency.getInstance(currenyIso).symbol,
                decimalFormat.format(price)
            )
        } else {
            ""
        }
    }
}
