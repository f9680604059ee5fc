package app.datasource

import app.model.LocationState
import state.Status

/**
 * Where the device location and the state of the location settings come from.
 */
interface LocationDataSource {
    /**
     * Suspends until one location update arrives, or until none can be had.
     */
    suspend fun requestLocationUpdates(): LocationState

    /**
     * Checks the location settings without asking the user to change them.
     */
    suspend fun checkLocationSettingsSilently(): Status

    /**
     * Checks the location settings and, where they can be resolved, asks the user to change them.
     */
    suspend fun checkLocationSettingsWithResolution(): Status
}
