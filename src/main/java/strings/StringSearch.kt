package strings

/**
 * Prefix tests on strings.
 */
object StringSearch {
    /**
     * True when [text] starts with [prefix], comparing case-insensitively when [ignoreCase].
     */
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean {
        return text.regionMatches(0, prefix, 0, prefix.length, ignoreCase)
    }
}
