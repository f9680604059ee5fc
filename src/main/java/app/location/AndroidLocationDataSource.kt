/*
 * Supplies the device location and location-settings checks through the Play services fused
 * location and settings clients. requestLocationUpdates suspends until a LocationUpdateCallback,
 * running on its own HandlerThread, either receives a result or sees the settings check fail; it
 * then resumes once with a LocationState built by toLocationState. The two public settings checks
 * differ only in whether a resolvable failure also starts the resolution flow; both go through
 * checkLocationSettings and SettingsListener. The callback calls fusedLocationClient and
 * checkLocationSettings directly to stop updates and recheck settings.
 */
package app.location

import app.lifecycle.getCurrentActivity
import android.annotation.SuppressLint
import android.content.IntentSender
import android.location.Location
import android.os.HandlerThread
import androidx.appcompat.app.AppCompatActivity
import app.datasource.LocationDataSource
import app.error.AppError
import geo.Coordinates
import app.lifecycle.ActivityLifecycleTracker
import app.logging.Logger
import app.model.LocationState
import app.logging.LogTag
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import state.Status

/**
 * The tracker supplies the application context used to build both clients and the current activity
 * that settings checks require.
 */
class AndroidLocationDataSource(
    private val activityProvider: ActivityLifecycleTracker
) : LocationDataSource {

    /**
     * LocationUpdateCallback also uses this client to remove its own updates once it resumes.
     */
    internal val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(activityProvider.application)

    private val settingsClient: SettingsClient =
        LocationServices.getSettingsClient(activityProvider.application)

    /**
     * Callers must already hold location permission, because the lint check is suppressed and
     * nothing here requests it.
     */
    @SuppressLint("MissingPermission")
    override suspend fun requestLocationUpdates(): LocationState {
        return suspendCoroutine { continuation ->
            val locationRequest = LocationRequest.create().apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                interval = 250
                maxWaitTime = 250
            }

            // Each call gets a new thread, so callbacks run off the main thread;
            // LocationUpdateCallback quits the thread after resuming.
            val handlerThread = HandlerThread(AndroidLocationDataSource::class.java.simpleName)
            val updateCallback = LocationUpdateCallback(
                dataSource = this,
                handlerThread = handlerThread,
                continuation = continuation
            )

            // The thread must be started before its looper is read, because a HandlerThread has no
            // looper until it runs.
            handlerThread.start()

            fusedLocationClient.requestLocationUpdates(
                locationRequest, updateCallback, handlerThread.looper
            )
        }
    }

    override suspend fun checkLocationSettingsSilently(): Status =
        checkLocationSettings(resolvable = false)

    override suspend fun checkLocationSettingsWithResolution(): Status =
        checkLocationSettings(resolvable = true)

    /**
     * LocationUpdateCallback also calls this with resolvable false whenever location availability
     * changes.
     */
    internal suspend fun checkLocationSettings(resolvable: Boolean): Status {
        // With no current activity, the method returns an error at once and never contacts the
        // settings client.
        return when (val activity = activityProvider.getCurrentActivity()) {
            null -> Status.Error(AppError("Missing activity."))
            else -> {
                val locationRequest = LocationRequest.create().apply {
                    // The check uses balanced accuracy, unlike the high accuracy used for updates.
                    priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                    interval = 250
                    maxWaitTime = 250
                }

                val settingsRequest = LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest)
                    .build()

                return suspendCoroutine { continuation ->
                    settingsClient.checkLocationSettings(settingsRequest)
                        .addOnCompleteListener(
                            SettingsListener(
                                continuation = continuation,
                                resolve = resolvable,
                                activity = activity
                            )
                        )
                }
            }
        }
    }

    internal class SettingsListener<TResult : Any>(
        private val continuation: Continuation<Status>,
        private val resolve: Boolean,
        private val activity: AppCompatActivity
    ) : OnCompleteListener<TResult> {
        override fun onComplete(task: Task<TResult>) {
            when {
                // A successful check carries no data, so Status.Empty signals that the settings
                // are satisfied.
                task.isSuccessful -> continuation.resume(Status.Empty)
                else -> {
                    if (resolve) {
                        try {
                            val exception = task.exception
                            if (exception is ResolvableApiException) {
                                // Shows the system resolution flow on the activity; 777 is the
                                // request code the activity's result callback receives.
                                exception.startResolutionForResult(
                                    activity,
                                    777
                                )
                            }
                        } catch (ignored: IntentSender.SendIntentException) {
                            // Ignored; the failure is still reported below.
                        }
                    }
                    // Every failure reaches this line, even after a resolution was started, so
                    // callers get an error without waiting for the user's choice. The message may
                    // be null.
                    val appError = AppError(task.exception?.message)
                    continuation.resume(Status.Error(appError))
                }
            }
        }
    }

    internal companion object {
        /**
         * Turns a possibly null platform location into a LocationState and logs which case
         * occurred. For example, latitude 51.5 and longitude -0.1 gives Available with those
         * coordinates, while null gives Unavailable.
         */
        fun toLocationState(
            dataSource: AndroidLocationDataSource,
            location: Location?
        ): LocationState {
            val coordinates = location?.run {
                Coordinates(
                    latitude = latitude,
                    longitude = longitude
                )
            }

            return when {
                coordinates != null -> {
                    Logger.LoggerShortcuts.info(LogTag.of(dataSource), "Location=$location")
                    LocationState.Available(coordinates)
                }
                else -> {
                    Logger.LoggerShortcuts.info(LogTag.of(dataSource), "Location unavailable")
                    LocationState.Unavailable
                }
            }
        }
    }
}
