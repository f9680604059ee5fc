package strings

/**
 * Small string helpers.
 */
object StringUtils {
    /**
     * [text] without [prefix] when it starts with it; otherwise [text] unchanged.
     */
    fun removePrefix(prefix: String, text: String): String {
        return if (text.startsWith(prefix)) text.substring(prefix.length) else text
    }

    /**
     * The valid character indices of [text], 0 until its length.
     */
    fun indices(text: CharSequence): IntRange = 0 until text.length
}
