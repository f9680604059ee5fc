package app.booking.mapping

import geo.Coordinates

/**
 * Values the mappers use where a response leaves one out.
 */
object MappingDefaults {
    /**
     * Coordinates for a position the response does not give: latitude and longitude 0.
     */
    val DEFAULT = Coordinates(0.0, 0.0)
}
