/*
 * Describes a badge, hidden and without text unless values are given.
 */
package app.toolbar

data class BadgeModel(
    val isVisible: Boolean = false,
    val displayText: String? = null
)
