package app.util

import geo.Coordinates

/**
 * The coordinates at [latitude], [longitude], or [default] when either is missing.
 */
fun coordinatesOrDefault(latitude: Double?, longitude: Double?, default: Coordinates): Coordinates =
    if (latitude != null && longitude != null) Coordinates(latitude, longitude) else default
