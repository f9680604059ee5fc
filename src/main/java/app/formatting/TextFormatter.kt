package app.formatting

/**
 * Turns nullable text into display text; callers must handle a null result.
 */
interface TextFormatter {
    /**
     * Formats the provided text.
     *
     * @param text the text to format
     * @return a String that can be displayed when printing
     * the provided text.
     */
    fun formatText(text: String?): String?
}
