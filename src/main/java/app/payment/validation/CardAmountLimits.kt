/*
 * Checks amounts against maxima read once from integer resources. Both ranges include their ends.
 * With a maximum of 20, both 0 and 20 pass, while -1, 21 and null fail.
 */
package app.payment.validation

import android.app.Application
import com.apcurium.MK.ACTaxi.R

class CardAmountLimits(context: Application) {
    val percentageMaxAmount: Int = context.resources.getInteger(R.integer.percentage_max_amount)

    val currencyMaxAmount: Int = context.resources.getInteger(R.integer.currency_max_amount)

    fun isValidCurrencyAmount(amount: Double?): Boolean =
        amount != null && amount in (0.0..currencyMaxAmount.toDouble())

    fun isValidPercentage(percentage: Int?): Boolean =
        percentage != null && percentage in (0..percentageMaxAmount)
}
