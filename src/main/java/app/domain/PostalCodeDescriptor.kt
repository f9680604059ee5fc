/*
 * Whether a postal code is shown and the pattern that formats it.
 */
package app.domain


data class PostalCodeDescriptor(
    val shouldShow: Boolean = false,
    val displayFormat: Regex = Regex("(.*?)")
)
