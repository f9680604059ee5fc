package tipformat

import app.pricing.AmountType
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import java.text.NumberFormat

/**
 * Writes a tip as the tip rows show it: a percentage tip as "15%", a sum of money in the
 * device's currency format, without decimals when the sum is whole.
 */
class TipFormatter {

    /** The tip's text; a tip with no amount, or of an unknown kind, gives an empty text. */
    fun format(tip: DomainMonetaryAmount): String {
        val amount = tip.amountAsType ?: return ""
        return when (tip.type) {
            AmountType.PERCENTAGE -> NumberFormat.getIntegerInstance().format(amount) + "%"
            AmountType.CURRENCY -> NumberFormat.getCurrencyInstance().apply {
                // A whole sum shows no decimals: 5.0 reads as 5, 5.5 keeps its cents.
                if (amount % 1.0 == 0.0) maximumFractionDigits = 0
            }.format(amount)
            AmountType.UNKNOWN -> ""
        }
    }
}
