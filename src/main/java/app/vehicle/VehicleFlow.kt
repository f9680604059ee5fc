package app.vehicle

import geo.Coordinates

/**
 * The current ETA of the booking screen as the app holds it ([T] is the ETA type): [fetch] reads
 * what is held for a point, [handle] keeps a new one; null when there is nothing to show.
 */
interface VehicleFlow<T> {
    suspend fun fetch(coordinates: Coordinates): T?

    fun handle(value: T)
}
