package casing

/**
 * Case tests and changes for ASCII letters only; any other character is left as it is and never
 * counts as upper case.
 */
object AsciiCase {
    /**
     * True when the character of [text] at [index] is 'A'..'Z'; false past the end.
     */
    fun isUpperCaseAt(text: String, index: Int): Boolean {
        return index in text.indices && text[index] in 'A'..'Z'
    }

    /**
     * [text] with 'A'..'Z' turned to 'a'..'z', whatever the default locale.
     */
    fun toLowerCaseAscii(text: String): String {
        val builder = StringBuilder(text.length)
        for (c in text) {
            builder.append(if (c in 'A'..'Z') c + ('a' - 'A') else c)
        }
        return builder.toString()
    }
}
