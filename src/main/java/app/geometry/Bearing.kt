package app.geometry

import geo.Coordinates

/**
 * Bearing from [from] to [to] in degrees from north, in [0, 360); null when [to] is unknown.
 */
fun calculateBearing(from: Coordinates, to: Coordinates?): Double? = from.bearingTo(to)
