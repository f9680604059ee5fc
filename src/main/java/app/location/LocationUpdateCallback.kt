package app.location

import android.os.HandlerThread
import app.coroutines.CoroutineBuilders
import app.model.LocationState
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import state.Status

/**
 * A [LocationCallback] implementation that resumes the provided
 * [continuation] (1) when location updates are available for the device
 * or (2) when the user has disabled location settings on the device.
 */
internal class LocationUpdateCallback(
    private val dataSource: AndroidLocationDataSource,
    private val handlerThread: HandlerThread,
    private val continuation: Continuation<LocationState>
) : LocationCallback() {

    private val resumed = AtomicBoolean(false)

    /**
     * Each availability change rechecks settings silently; only a failing check ends the wait.
     */
    override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        CoroutineBuilders.appScopeLaunch {
            val settings = dataSource.checkLocationSettings(resolvable = false)
            when (settings) {
                is Status.Error -> {
                    // Updates stop and the thread quits; only the first completion resumes.
                    dataSource.fusedLocationClient.removeLocationUpdates(this@LocationUpdateCallback)
                    handlerThread.quit()
                    if (resumed.compareAndSet(false, true)) {
                        continuation.resume(AndroidLocationDataSource.toLocationState(dataSource, null))
                    }
                }
                else -> {
                    // Location settings are satisfied; keep waiting for a location result.
                }
            }
        }
    }

    override fun onLocationResult(result: LocationResult) {
        // The first result ends the request; resuming the continuation again would throw.
        dataSource.fusedLocationClient.removeLocationUpdates(this)
        handlerThread.quit()
        // lastLocation may be null, which maps to Unavailable.
        if (resumed.compareAndSet(false, true)) {
            continuation.resume(
                AndroidLocationDataSource.toLocationState(dataSource, result.lastLocation)
            )
        }
    }
}
