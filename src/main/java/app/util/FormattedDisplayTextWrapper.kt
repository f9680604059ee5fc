/*
 * Bundles three strings, all empty by default: the display text, its content description, and a
 * part of the display text to format.
 */
package app.util

data class FormattedDisplayTextWrapper(
    val displayValue: String = "",
    val contentDescriptorValue: String = "",
    val textToFormatWithinDisplayValue: String = ""
)
