package presentationmodels

import app.formatting.TextFormatter

/**
 * The text shown beside the icons of a trip's details: the given text without surrounding blanks,
 * or null when nothing is left to show.
 */
class IconMapper : TextFormatter {
    override fun formatText(text: String?): String? = text?.trim()?.takeIf { it.isNotEmpty() }
}
