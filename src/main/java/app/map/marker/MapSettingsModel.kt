/*
 * Every flag here starts off except shouldRecenter, which starts true; initialCoordinates starts
 * null.
 */
package app.map.marker

import geo.Coordinates

data class MapSettingsModel(
    val currentLocationEnabled: Boolean = false,
    val shouldSetDefaultZoom: Boolean = false,
    val gestureEnabled: Boolean = false,
    val mapMarkersClickable: Boolean = false,
    val isIndoorLevelPickerEnabled: Boolean = false,
    val initialCoordinates: Coordinates? = null,
    val shouldRecenter: Boolean = true,
)
