/*
 * Gathers settings, pins, and address, via and driver markers for one map; routes pair two
 * MapMarker endpoints, and MapModel() builds an empty map.
 */
package app.map.marker

import geo.Coordinates

data class MapModel(
    val mapSettings: MapSettingsModel = MapSettingsModel(),
    val pickupPinCoordinates: Coordinates? = null,
    val pickupMarker: AddressMapMarkerModel? = null,
    val destinationMarker: AddressMapMarkerModel? = null,
    val viaMarkers: List<ViaMapMarkerModel>? = null,
    val routes: List<Pair<MapMarker, MapMarker>> = emptyList(),
    val driverMarker: DriverMarkerModel? = null,
)
