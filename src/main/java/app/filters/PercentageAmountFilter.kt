package app.filters

import app.currency.AmountFilter

/**
 * Accepts whole percentages up to the maximum; anything but digits is dropped first.
 */
class PercentageAmountFilter : AmountFilter {

    override fun filterAmount(maxAmount: Int, current: String, amountText: String): String? {
        val digits = amountText.filter { it.isDigit() }
        if (digits.isEmpty()) return null
        // Replacing the field drops leading zeros, so "05" becomes "5".
        val normalized = if (current.isEmpty()) digits.trimStart('0').ifEmpty { "0" } else digits
        val value = normalized.toIntOrNull() ?: return null
        return if (value > maxAmount) null else normalized
    }
}
