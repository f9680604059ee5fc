/*
 * Contract for fetching an ETA for a coordinate, wrapped in a Result.
 */
package eta.datasource

import com.belronex.core.data.model.eta.EtaResponse
import state.Result

interface EtaDataSource {
    suspend fun getEta(latitude: Double, longitude: Double): Result<EtaResponse>
}
