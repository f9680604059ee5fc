package app.quote

import app.datasource.LocationDataSource
import app.model.LocationState
import geo.Coordinates
import state.Status

/**
 * Locates the pickup from the device's location: [QuoteStatus.Disabled] while the location
 * settings are off, the location found as [QuoteStatus.Error] (initial for the first one of this
 * locator), [QuoteStatus.Empty] when the device has none and [QuoteStatus.Failed] when asking for
 * it fails, for instance without the location permission.
 */
class LocationQuoteFetcher(private val locationDataSource: LocationDataSource) : QuoteFetcher {

    /** The last location found, handed out again unless a fresh one is asked for. */
    private var lastLocation: Coordinates? = null

    override suspend fun fetch(forceReload: Boolean): QuoteStatus {
        if (locationDataSource.checkLocationSettingsSilently() is Status.Error) {
            return QuoteStatus.Disabled
        }
        val known = lastLocation
        if (!forceReload && known != null) {
            return QuoteStatus.Error(known, isInitial = false)
        }
        val state = try {
            locationDataSource.requestLocationUpdates()
        } catch (exception: SecurityException) {
            return QuoteStatus.Failed
        }
        return when (state) {
            is LocationState.Available -> {
                val isInitial = lastLocation == null
                lastLocation = state.coordinates
                QuoteStatus.Error(state.coordinates, isInitial)
            }
            LocationState.Unavailable -> QuoteStatus.Empty
        }
    }
}
