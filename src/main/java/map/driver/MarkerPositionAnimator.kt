/*
 * Moves one map marker through an animation. On each frame it places the marker at the
 * interpolator's point for the current fraction and, when a start rotation is given, turns it
 * toward the target rotation.
 */
package map.driver

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import interpolation.PositionInterpolator

class MarkerPositionAnimator(
    private val marker: Marker,
    private val positionInterpolator: PositionInterpolator,
    private val startingPosition: LatLng,
    private val destination: LatLng,
    private val startRotation: Float?,
    private val targetRotation: Float,
) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        var interpolated = positionInterpolator.interpolate(
            animation.animatedFraction,
            startingPosition,
            destination
        )
        marker.position = interpolated
        startRotation?.let { sr ->
            // Rotate the shorter way round, keeping the result in [0, 360)
            marker.rotation = ((targetRotation - sr + 360) % 360).let {
                // Example: start 350, target 10 gives a delta of 20, so the marker turns through 0
                // instead of back through 180; at fraction 0.5 the rotation is (10+350+360)%360 =
                // 0.
                animation.animatedFraction * (if (it > 180) it - 360 else it) + sr + 360
            } % 360
        }
    }
}
