/*
 * Holds driver marker state; every field defaults to null or false, so an empty instance is valid.
 */
package app.map.marker

import geo.Coordinates

data class DriverMarkerModel(
    val id: String? = null,
    val position: Coordinates? = null,
    val bearing: Float? = null,
    val iconUrl: String? = null,
    val hasIconChanged: Boolean = false
)
