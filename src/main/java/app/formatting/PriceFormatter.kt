package app.formatting

/**
 * Returned text is meant for display; implementations in this package return an empty string for a
 * null price.
 */
interface PriceFormatter {
    /**
     * Formats the provided price.
     *
     * @param price the price to format
     * @return a String that can be displayed when printing
     * the provided price.
     *         The returned string may be empty if no price was provided.
     */
    fun formatPrice(price: Double?): String?
}
