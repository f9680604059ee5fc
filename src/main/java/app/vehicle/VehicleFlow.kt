package app.vehicle

import geo.Coordinates

/**
 * Fetches what the booking screen shows for a point on the map, such as the ETA of the nearest
 * vehicle; null when there is nothing to show.
 */
interface VehicleFlow<T> {
    suspend fun fetch(coordinates: Coordinates): T?
}
