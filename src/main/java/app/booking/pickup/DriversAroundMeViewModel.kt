/*
 * Contract for polling nearby drivers by coordinates and exposing their marker model.
 */
package app.booking.pickup

import geo.Coordinates

interface DriversAroundMeViewModel {
    fun clearDrivers()
    fun startPolling(coordinates: Coordinates)
    fun refresh()
    fun stop()
    val markerModel: DriverMapMarkerModel
}
