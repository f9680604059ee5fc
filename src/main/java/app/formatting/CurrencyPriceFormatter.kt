/*
 * Turns a nullable price into a locale-formatted currency amount, using the currency whose ISO
 * code is read from a string resource; null yields an empty string.
 */
package app.formatting

import android.app.Application
import com.apcurium.MK.ACTaxi.R
import java.text.NumberFormat
import java.util.Currency

class CurrencyPriceFormatter(private val context: Application) : PriceFormatter {

    override fun formatPrice(price: Double?): String {
        return if (price != null) {
            val currencyIso = context.getString(R.string.currency_iso_code)
            val currencyFormat = NumberFormat.getCurrencyInstance()
            currencyFormat.currency = Currency.getInstance(currencyIso)

            // A whole value such as 12.0 survives the round trip through Int unchanged, so it
            // prints without fraction digits, while 12.5 keeps the currency's default digits.
            if (price.toInt().toDouble() == price) {
                // When the price has no decimals we don't want to display them.
                currencyFormat.maximumFractionDigits = 0
                currencyFormat.format(price.toInt())
            } else {
                currencyFormat.format(price)
            }
        } else {
            ""
        }
    }
}
