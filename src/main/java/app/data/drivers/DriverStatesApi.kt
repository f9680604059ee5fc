/*
 * Retrofit declaration of a GET request for driver states around a coordinate, with an optional
 * count limit and status filter.
 */
package app.data.drivers

import com.belronex.core.data.model.drivers.DriverState
import com.belronex.core.data.model.drivers.DriverStatusType

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Query

interface DriverStatesApi {

    /**
     * Retrofit leaves out query parameters whose value is null, so a null limit or status sends no
     * filter.
     */
    @GET("/v1/driver-states")
    suspend fun fetchDriverStates(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("limit") limit: String?,
        @Query("status") statusType: DriverStatusType?,
    ): Response<List<DriverState>>

}
