package interpolation

import com.google.android.gms.maps.model.LatLng

/**
 * Computes the position a moving map marker has reached at a fraction of its way from one point
 * to another.
 */
interface PositionInterpolator {
    /**
     * The position at [fraction] (0 at [from], 1 at [to]) of the way between the two points.
     */
    fun interpolate(fraction: Float, from: LatLng, to: LatLng): LatLng
}
