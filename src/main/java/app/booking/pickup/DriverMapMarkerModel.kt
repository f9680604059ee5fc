/*
 * Wraps the driver markers to redraw; defaults to an empty list.
 */
package app.booking.pickup

import app.map.marker.DriverMarkerModel

data class DriverMapMarkerModel(val driversToUpdate: List<DriverMarkerModel> = listOf())
