package app.currency

/**
 * Checks what the passenger types into an amount field.
 */
interface AmountFilter {
    /**
     * [amountText] is the field's new content without its currency or percent sign, [current] the
     * content before the edit (empty when the new text replaces the field, in which case leading
     * zeros are dropped). Returns the text to keep, or null to reject the edit because it is not
     * a valid amount or exceeds [maxAmount].
     */
    fun filterAmount(maxAmount: Int, current: String, amountText: String): String?
}
