package app.booking.mapping

import com.belronex.core.data.model.address.Coordinates
import geo.Coordinates as DomainCoordinates

/**
 * The backend's coordinates as a map position; null unless both latitude and longitude are set.
 */
fun Coordinates?.map(): DomainCoordinates? {
    val latitude = this?.latitude ?: return null
    val longitude = this.longitude ?: return null
    return DomainCoordinates(latitude, longitude)
}
