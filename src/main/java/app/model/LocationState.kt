package app.model

import geo.Coordinates

/**
 * What the device's location source answered: a position, or none.
 */
sealed class LocationState {
    data class Available(val coordinates: Coordinates) : LocationState()

    object Unavailable : LocationState()
}
