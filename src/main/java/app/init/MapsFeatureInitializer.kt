/*
 * Starts the Google Maps SDK with the latest renderer and turns its result code into a Status.
 */
package app.init

import android.app.Application
import app.maps.MapsRendererCallback
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.maps.MapsInitializer
import app.error.AppError
import state.Status

class MapsFeatureInitializer(val application: Application): FeatureInitializer {
    /**
     * Any result code other than ConnectionResult.SUCCESS becomes an error with a generic message.
     */
    override suspend fun init(): Status =
        if (MapsInitializer.initialize(
                application,
                MapsInitializer.Renderer.LATEST,
                MapsRendererCallback(this)
            ) == ConnectionResult.SUCCESS
        ) {
            Status.Empty
        } else {
            Status.Error(AppError("Something went wrong."))
        }
}
