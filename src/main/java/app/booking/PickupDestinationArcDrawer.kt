/*
 * Draws a curved arc between pickup and destination on the activity's Google map as a stroked
 * polygon, and records it in the activity's arc polygon list. It builds a circle whose centre is
 * offset from the route's midpoint, samples 500 points along that circle, and retraces them
 * backwards so that the outline reads as a line.
 */
package app.booking

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import geo.Coordinates
import app.ui.dpToPx
import app.ui.isFarApart
import app.ui.resolveThemeAttribute
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.belronex.passengerapp.presentation.booking.BookingActivity
import com.google.android.material.R

/** Draws the pickup–destination arc; uses `colorOnSurface` when the primary colour is too close to the surface colour. */
class PickupDestinationArcDrawer(private val activity: BookingActivity) : (Coordinates, Coordinates) -> Boolean? {
    override fun invoke(
        pickupPosition: Coordinates,
        destinationPosition: Coordinates,
    ): Boolean? = activity.googleMap?.let { composite ->
        val polygons = activity.arcPolygons

        val origin = LatLng(pickupPosition.latitude, pickupPosition.longitude)
        val destination = LatLng(destinationPosition.latitude, destinationPosition.longitude)

        val colorPrimary = Color(resolveThemeAttribute(activity, R.attr.colorPrimary))
        val colorOnSurface = Color(resolveThemeAttribute(activity, R.attr.colorOnSurface))
        val colorSurface = Color(resolveThemeAttribute(activity, R.attr.colorSurface))

        val colorArc = if (isFarApart(colorPrimary, colorSurface)) colorPrimary else colorOnSurface
        val arcColor = colorArc.toArgb()
        var forwardBearing = SphericalGeometry.computeHeading(origin, destination)
        val center: LatLng
        val radius: Double
        // When the heading is negative, the work is done from destination back to origin using the
        // reverse heading, so the bearing used below is that reverse one. The centre is still half
        // the distance along, at the route midpoint.
        if (forwardBearing < 0.0) {
            radius = SphericalGeometry.computeDistanceBetween(destination, origin)
            val reverse = SphericalGeometry.computeHeading(destination, origin)
            forwardBearing = reverse
            center = SphericalGeometry.computeOffset(destination, 0.5 * radius, reverse)
        } else {
            radius = SphericalGeometry.computeDistanceBetween(origin, destination)
            center = SphericalGeometry.computeOffset(origin, 0.5 * radius, forwardBearing)
        }
        // The arc is part of a circle whose centre lies sideways from the midpoint of the route.
        val majorRadius = (1 + 0.09) * radius * 0.5 / (2 * 0.3)
        val minorRadius = (1 - 0.09) * radius * 0.5 / (2 * 0.3)
        // The arc centre sits minorRadius away at bearing +90 from the route direction, and arc
        // points are placed at majorRadius from it.
        val arcCenter = SphericalGeometry.computeOffset(center, minorRadius, forwardBearing + 90.0)
        val startBearing = SphericalGeometry.computeHeading(arcCenter, origin)
        val endBearing = SphericalGeometry.computeHeading(arcCenter, destination)
        val points = 500
        // Sweeps from the bearing toward origin to the bearing toward destination in 500 equal
        // steps. The loop stops at index 499, one step short of endBearing.
        val delta = (endBearing - startBearing) / points
        val options = PolygonOptions()

        val buffer = ArrayList<LatLng>()
        for (i in 0 until points) {
            val p = SphericalGeometry.computeOffset(arcCenter, majorRadius, startBearing + i * delta)
            options.add(p)
            buffer.add(p)
        }
        // Appending the points again in reverse, down to index 1, closes the polygon along its own
        // path, so only the stroked arc shows.
        for (i in buffer.size - 1 downTo 1) {
            options.add(buffer[i])
        }
        options.strokeColor(arcColor)
        options.strokeWidth(dpToPx(3))
        val polygon = composite.addPolygon(options)
        buffer.clear()
        polygons.add(polygon)
    }
}
