package app.maps

import app.init.MapsFeatureInitializer
import app.logging.Logging
import app.logging.logTag
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback

/**
 * Told by the maps SDK which renderer it settled on after the initializer asked for the latest
 * one; it logs that choice under the initializer's tag, since the legacy renderer is still used on
 * devices where the latest one is unavailable.
 */
class MapsRendererCallback(private val initializer: MapsFeatureInitializer) : OnMapsSdkInitializedCallback {

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        when (renderer) {
            MapsInitializer.Renderer.LATEST ->
                Logging.facade.info(initializer.logTag(), "The latest version of the maps renderer is used.", null)
            MapsInitializer.Renderer.LEGACY ->
                Logging.facade.info(initializer.logTag(), "The legacy version of the maps renderer is used.", null)
        }
    }
}
