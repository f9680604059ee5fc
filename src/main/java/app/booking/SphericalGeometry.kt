package app.booking

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Great-circle geometry on the earth taken as a sphere: the heading from one point to another,
 * the distance between them and the point reached by going a distance along a heading.
 * Distances are in metres, headings in degrees clockwise from north in [-180, 180).
 */
object SphericalGeometry {

    private const val EARTH_RADIUS = 6371009.0

    fun computeHeading(from: LatLng, to: LatLng): Double {
        val fromLat = Math.toRadians(from.latitude)
        val fromLng = Math.toRadians(from.longitude)
        val toLat = Math.toRadians(to.latitude)
        val toLng = Math.toRadians(to.longitude)
        val dLng = toLng - fromLng
        val heading = atan2(
            sin(dLng) * cos(toLat),
            cos(fromLat) * sin(toLat) - sin(fromLat) * cos(toLat) * cos(dLng)
        )
        return wrap(Math.toDegrees(heading))
    }

    fun computeDistanceBetween(from: LatLng, to: LatLng): Double {
        val fromLat = Math.toRadians(from.latitude)
        val toLat = Math.toRadians(to.latitude)
        val dLat = toLat - fromLat
        val dLng = Math.toRadians(to.longitude - from.longitude)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(fromLat) * cos(toLat) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * asin(sqrt(h.coerceIn(0.0, 1.0))) * EARTH_RADIUS
    }

    fun computeOffset(from: LatLng, distance: Double, heading: Double): LatLng {
        val angle = distance / EARTH_RADIUS
        val bearing = Math.toRadians(heading)
        val fromLat = Math.toRadians(from.latitude)
        val fromLng = Math.toRadians(from.longitude)
        val sinLat = sin(fromLat) * cos(angle) + cos(fromLat) * sin(angle) * cos(bearing)
        val lat = asin(sinLat.coerceIn(-1.0, 1.0))
        val lng = fromLng + atan2(
            sin(bearing) * sin(angle) * cos(fromLat),
            cos(angle) - sin(fromLat) * sinLat
        )
        return LatLng(Math.toDegrees(lat), Math.toDegrees(lng))
    }

    private fun wrap(degrees: Double): Double {
        val wrapped = ((degrees + 180.0) % 360.0 + 360.0) % 360.0 - 180.0
        return wrapped
    }
}
