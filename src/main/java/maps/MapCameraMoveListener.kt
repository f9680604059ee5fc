package maps

import com.google.android.gms.maps.GoogleMap

/**
 * When the user starts moving the camera by gesture, notifies [onCameraStarted] and attaches a
 * one-shot idle listener that reports the settled camera target to [cameraIdleCallback].
 */
class MapCameraMoveListener(
    private val map: GoogleMap,
    private val onCameraStarted: (() -> Unit)?,
    private val cameraIdleCallback: ((Double, Double) -> Unit)?
) : GoogleMap.OnCameraMoveStartedListener {

    override fun onCameraMoveStarted(reason: Int) {
        // A new idle listener is built on every move start, even ones not caused by a gesture; it
        // is only registered for gestures, so programmatic moves never report.
        val cameraIdleListener = MapCameraIdleListener(map, cameraIdleCallback)
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            onCameraStarted?.invoke()
            map.setOnCameraIdleListener(cameraIdleListener)
        }
    }
}
