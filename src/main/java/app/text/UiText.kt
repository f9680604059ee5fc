package app.text

/**
 * The text as a screen shows it: a string resource's value without the blanks and line breaks
 * that surround it in the resource file.
 */
fun toUiText(text: String): String = text.trim()
