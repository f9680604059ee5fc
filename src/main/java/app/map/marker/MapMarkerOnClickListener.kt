/*
 * Wraps a click lambda in a value class, giving it a distinct type in marker models.
 */
package app.map.marker

@JvmInline
value class MapMarkerOnClickListener(
    val onClick: () -> Unit
)
