package maps

import com.google.android.gms.maps.GoogleMap

/**
 * Detaches itself after firing once, delivering the latitude and longitude of the camera's
 * settled target to [callback].
 * */
class MapCameraIdleListener(
    private val map: GoogleMap,
    private val callback: ((Double, Double) -> Unit)?
) : GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        // Clearing first keeps this one-shot: later idle events after non-gesture moves do not
        // reach the callback.
        map.setOnCameraIdleListener(null)
        callback?.invoke(
            map.cameraPosition.target.latitude,
            map.cameraPosition.target.longitude
        )
    }
}
