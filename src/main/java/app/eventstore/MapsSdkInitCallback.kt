/*
 * Receives the Maps SDK's renderer choice once initialization finishes. It logs at debug level
 * whether the latest or the legacy renderer is in use, tagged with the initializer passed in. Any
 * other renderer value is ignored.
 */
package app.eventstore

import app.init.MapsFeatureInitializer
import app.logging.Logging
import app.logging.LogTag
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback

class MapsSdkInitCallback constructor(private val mapsFeatureInitializer: MapsFeatureInitializer) :
    OnMapsSdkInitializedCallback {
    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        when (renderer) {
            MapsInitializer.Renderer.LATEST -> Logging.facade.debug(
                LogTag.of(mapsFeatureInitializer),
                "The latest version of the renderer is used.")
            MapsInitializer.Renderer.LEGACY -> Logging.facade.debug(
                LogTag.of(mapsFeatureInitializer),
                "The legacy version of the renderer is used.")
            else -> { /* do nothing */ }
        }
    }
}
