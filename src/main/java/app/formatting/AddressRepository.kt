package app.formatting

/**
 * Formats the pickup and destination addresses of the history lists: the address with its blanks
 * collapsed to single spaces and no blank before a comma; null when no address text is left.
 */
class AddressRepository : TextFormatter {

    override fun formatText(text: String?): String? =
        text?.replace(BLANKS, " ")
            ?.replace(" ,", ",")
            ?.trim()
            ?.takeIf { it.isNotEmpty() }

    private companion object {
        val BLANKS = Regex("\\s+")
    }
}
