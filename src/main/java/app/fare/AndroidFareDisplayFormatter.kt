/*
 * Builds the visible text and the accessibility text for a fare, using string resources and the
 * currency named by the currency_iso_code resource. formatFare picks a branch by fare type. Fixed
 * fares go through formatFixedPrice, and both ends of a range go through formatPriceSymbol.
 * Estimated fares use one of those helpers or a plain currency formatter, depending on whether the
 * amount is whole. Each helper reads the ISO code again on every call, and an unknown code makes
 * Currency.getInstance throw IllegalArgumentException. A missing price or range leads to the
 * no-argument FareDisplayModel.
 */
package app.fare

import android.app.Application
import android.content.Context
import app.util.FormattedDisplayTextWrapper as FareDisplayModel
import com.apcurium.MK.ACTaxi.R
import java.text.NumberFormat
import java.util.Currency
import domain.fare.Fare
import domain.fare.FareType

class AndroidFareDisplayFormatter(context: Application) : FareDisplayFormatter {

    private val context: Context = context

    override fun formatFare(fare: Fare): FareDisplayModel {
        return when (fare.type) {
            FareType.FIXED -> {
                formatFixedPrice(fare.price)
            }
            FareType.ESTIMATED -> {
                fare.roundedPrice?.let { estimatedPrice ->
                    val fractionPartIsZero = estimatedPrice.toInt().toDouble() == estimatedPrice
                    val displayValue = if (fractionPartIsZero) {
                        formatPriceSymbol(estimatedPrice.toInt())
                    } else {
                        val currencyFormat =
                            context.getString(R.string.currency_iso_code)
                        // Decimal estimates use the default locale's currency layout with the
                        // resource currency, so 12.5 keeps its fraction digits.
                        val currencyFormatter = NumberFormat.getCurrencyInstance()
                        currencyFormatter.currency = Currency.getInstance(currencyFormat)
                        currencyFormatter.format(estimatedPrice)
                    }

                    // The accessibility text wraps the whole fixed-price label rather than the
                    // bare amount, and it always comes from NumberFormat, while a whole visible
                    // estimate comes from generic_priceFormat.
                    val fareEstimatorFormatted = formatFixedPrice(estimatedPrice)?.displayValue ?: ""

                    val accessibilityValue =
                        context.getString(
                            R.string.booking_screen_label_fareEstimator_accessibility,
                            fareEstimatorFormatted
                        )
                    val value =
                        context.getString(
                            R.string.booking_screen_label_fareEstimator,
                            displayValue
                        )
                    FareDisplayModel(value, accessibilityValue)
                }
            }
            FareType.RANGE -> {
                fare.priceRange?.let { range ->
                    val min = formatPriceSymbol(range.minimumPrice)
                    val max = formatPriceSymbol(range.maximumPrice)
                    val accessibilityValue =
                        context.getString(
                            R.string.booking_screen_button_offer_range_fare_value_accessibility,
                            min, max
                        )
                    val value =
                        context.getString(
                            R.string.booking_screen_label_fare_range_format,
                            min,
                            max
                        )
                    FareDisplayModel(value, accessibilityValue)
                }
            }
        } ?: FareDisplayModel()
    }

    private fun formatFixedPrice(fixedPrice: Double?): FareDisplayModel? =
        fixedPrice?.let {
            val currencyFormat = context.getString(R.string.currency_iso_code)
            val currencyFormatter = NumberFormat.getCurrencyInstance()
            currencyFormatter.currency = Currency.getInstance(currencyFormat)
            // whole amounts are shown without decimals
            val fractionPartIsZero = it.toInt().toDouble() == it
            val displayValue = if (fractionPartIsZero) {
                // getCurrencyInstance returns a fresh formatter on each call, so this zero-digit
                // setting never reaches the decimal branch or later calls.
                currencyFormatter.maximumFractionDigits = 0
                currencyFormatter.format(it.toInt())
            } else {
                currencyFormatter.format(it)
            }
            val value =
                context.getString(
                    R.string.booking_screen_label_fareEstimatorFixed,
                    displayValue
                )
            FareDisplayModel(value, value)
        }

    /**
     * Joins the currency symbol for the default locale with the plain digits of the Int through
     * generic_priceFormat, with no grouping or fraction; 1500 is passed as "1500".
     */
    private fun formatPriceSymbol(value: Int): String {
        val currencyFormat = context.getString(R.string.currency_iso_code)
        val currency = Currency.getInstance(currencyFormat)
        val currencySymbol = context.getString(
            R.string.generic_priceFormat,
            currency.symbol,
            value.toString()
        )
        return currencySymbol
    }
}
