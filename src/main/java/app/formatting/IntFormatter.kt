package app.formatting

/**
 * Turns a nullable count into display text; callers must handle a null result.
 */
interface IntFormatter {
    /**
     * Formats the provided count.
     *
     * @param count the count to format
     * @return a String that can be displayed when printing
     * the provided count.
     */
    fun formatCount(count: Int?): String?
}
