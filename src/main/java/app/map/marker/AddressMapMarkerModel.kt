/*
 * Describes a pickup or destination pin; its MapMarker position lets it end a route, while
 * description, type, chip and isGooglePlusCode have no defaults.
 */
package app.map.marker

import geo.Coordinates

data class AddressMapMarkerModel(
    override val position: Coordinates? = null,
    val onClick: MapMarkerOnClickListener? = null,
    val description: String,
    val type: MarkerType,
    val direction: MarkerDirection = MarkerDirection.BOTTOM,
    val chip: MapMarkerChip,
    val isVisible: Boolean = true,
    val isLoading: Boolean = false,
    val isLocationOnly: Boolean = false,
    val isGooglePlusCode: Boolean,
) : MapMarker
