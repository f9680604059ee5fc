/*
 * Fetches drivers around a coordinate through the driver-states API and turns the answer into
 * domain drivers wrapped in a Result. The request runs inside apiProvider.safeExecute, and the
 * ApiResult it returns picks the outcome: a present body is mapped driver by driver, while a
 * missing body, an API failure or any other result becomes a Result.Failure carrying an AppError.
 */
package app.data.drivers

import app.booking.mapping.MappingDefaults

import app.error.AppError

import app.util.ApiCaller
import app.util.ApiResult
import app.util.coordinatesOrDefault

import booking.model.DomainDriver as Driver

import com.belronex.core.data.model.drivers.DriverStatusType
import com.belronex.core.domain.model.address.DomainAddress

import app.image.ErrorMapper

import availability.DriverAvailability

import datasource.DriversDataSource

import state.Result

class DriversNetworkDataSource(
    private val apiProvider: ApiCaller<DriverStatesApi>,
) : DriversDataSource {

    override suspend fun fetchDriversAroundMe(
        lat: Double,
        lng: Double,
        limit: Int?,
        status: DriverAvailability?,
    ): Result<List<Driver>> =
        when (val result = apiProvider.safeExecute {
            // The limit goes out as text, so 20 becomes "20". The status maps AVAILABLE to
            // available and BUSY to busy, and null stays null so that no status filter is sent.
            apiProvider.service.fetchDriverStates(
                lat,
                lng,
                limit?.toString(),
                when (status) {
                    DriverAvailability.AVAILABLE -> DriverStatusType.available
                    DriverAvailability.BUSY -> DriverStatusType.busy
                    null -> null
                })
        }) {
            is ApiResult.Success -> {
                // A successful call whose body is null is still reported as a failure.
                if (result.data != null) {
                    Result.Success(
                        result.data!!.map {
                            // A driver with no location, or a location with a missing latitude or
                            // longitude, passes nulls here together with MappingDefaults.DEFAULT.
                            val coordinates = coordinatesOrDefault(
                                it.driverLocation?.latitude,
                                it.driverLocation?.longitude,
                                MappingDefaults.DEFAULT
                            )
                            // Only the driver id, the position and the map icon URL are carried
                            // over from each driver state.
                            Driver(
                                id = it.driverId,
                                currentPosition = DomainAddress(coordinates = coordinates),
                                pictureUrl = it.mapIconUrl,
                            )
                        }
                    )
                } else {
                    // The failure message separates an empty body from the generic network error
                    // used for other result kinds.
                    Result.Failure(AppError("Missing body"))
                }
            }
            is ApiResult.Failure -> Result.Failure(ErrorMapper.toAppError(result.error))
            else -> Result.Failure(AppError("network error - unable to fetch drivers"))
        }

}
