/*
 * Pairs an optional value with a flag for whether it may be shown.
 */
package app.ui

data class PropertyViewModel<T>(
    val property: T? = null,
    val canShowProperty: Boolean = false
)
