package app.currency

/**
 * Accepts currency amounts: digits with at most one decimal separator ("." or ",", kept as ".")
 * and at most two decimals, up to the maximum amount.
 */
class CurrencyAmountFilter : AmountFilter {

    override fun filterAmount(maxAmount: Int, current: String, amountText: String): String? {
        val text = amountText.trim().replace(',', '.')
        if (!AMOUNT_PATTERN.matches(text)) return null
        val normalized = if (current.isEmpty()) {
            // "007.5" becomes "7.5" and ".5" becomes "0.5".
            text.trimStart('0').let { if (it.isEmpty() || it.startsWith('.')) "0$it" else it }
        } else {
            text
        }
        // A lone separator is not an amount yet.
        val value = normalized.toDoubleOrNull() ?: return null
        return if (value > maxAmount) null else normalized
    }

    private companion object {
        val AMOUNT_PATTERN = Regex("^\\d*(\\.\\d{0,2})?$")
    }
}
